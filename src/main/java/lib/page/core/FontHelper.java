package lib.page.core;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets fonts shipped in the app's assets; each font file is loaded once.
 */
public final class FontHelper {
    /**
     * Keyed by asset path and never cleared, so each Typeface lives as long as the process. A
     * plain HashMap, so call this from the main thread.
     */
    private static final Map<String, Typeface> fonts = new HashMap<>();

    private FontHelper() {
    }

    public static void applyFont(TextView view, String assetPath) {
        Typeface font = fonts.get(assetPath);
        if (font == null) {
            // createFromAsset throws for a path that is not a font, and nothing is cached then.
            font = Typeface.createFromAsset(view.getContext().getAssets(), assetPath);
            fonts.put(assetPath, font);
        }
        view.setTypeface(font);
    }
}
