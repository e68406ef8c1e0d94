package lib.page.core;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * A command an MRAID creative sends to the SDK.
 */
public interface MraidCommand {
    String getName();

    boolean isAsync();

    /** @return null on success, else the error to report to the creative */
    @Nullable
    CommandError execute(JSONObject json, MraidBridge bridge, boolean webInitiated);
}
