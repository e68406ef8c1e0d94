package lib.page.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after a delay in milliseconds.
 */
public final class MainThreadRunner {
    /**
     * Bound to the main looper, so posts from any thread run on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static void post(String id, Runnable runnable, long delayMs) {
        // The runnable runs once; a delay of 0 or less runs it at the next turn of the main
        // looper.
        handler.postDelayed(runnable, delayMs);
    }
}
