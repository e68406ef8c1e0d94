package lib.page.core;

import android.app.Application;
import android.content.Context;

/**
 * The application class: keeps the application context for code that has none.
 */
public class AppContext extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts; getContext returns null until this has run.
        context = getApplicationContext();
        // Registered here so that ActivityTracker sees the resume of the very first activity.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }

    public static Context getContext() {
        return context;
    }
}
