/* Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, not served here): reports go to the log only. */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Logs the non-fatal exception instead of sending it. */
    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal exception", throwable);
    }
}
