package lib.page.core;

import android.util.Log;

/**
 * The app's logger, over android.util.Log.
 */
public final class Logger {
    private static final String TAG = "WordApp";

    private Logger() {
    }

    public static void log(String tag, String message) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String message) {
        info(TAG, message);
    }

    /**
     * Verbose level, under the app tag.
     */
    public static void trace(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
