package lib.page.core;

import android.view.View;

/**
 * Looks up views in a host's view tree.
 */
public final class ViewFinder {
    private final View root;

    public ViewFinder(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T fails only where the result is used.
        return (T) root.findViewById(id);
    }
}
