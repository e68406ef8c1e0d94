package lib.page.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the resumed activity (registered by AppContext) and the screens shown.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var resumed: Activity? = null

    /** Screen views not yet reported. */
    class ScreenTracker {
        private val pending = ArrayList<String>()

        @Synchronized fun add(screen: String) { pending.add(screen) }

        /** Reports the pending screen views and clears them. */
        @Synchronized fun flush() {
            // An empty queue logs nothing; the clear still runs.
            if (pending.isNotEmpty()) Logger.log("ActivityTracker", "screens: $pending")
            pending.clear()
        }
    }

    /** The item a screen shows. */
    class TrackedItem(private val itemId: Int) {
        fun getItemId(): Int = itemId
    }

    @JvmField val tracker = ScreenTracker()

    @JvmStatic fun currentActivity(): Activity? = resumed

    @JvmStatic fun currentScreenName(): String? = resumed?.javaClass?.simpleName

    /** The item last saved for the resumed screen (AppSettings.save), or id -1. */
    @JvmStatic fun getCurrentItem(): TrackedItem {
        val screen = AppSettings.lastItemScreen()
        val id = AppSettings.getLastItemId()
        // The saved value is "place/screen", so only the part after the slash is compared. With no
        // resumed activity or no saved screen, the result is -1.
        val onScreen = screen != null && currentScreenName() != null && screen.endsWith("/" + currentScreenName())
        return TrackedItem(if (onScreen && id != null) id else -1)
    }

    /** Nothing in the app depends on the app feature that these switch, so they keep no state. */
    @JvmStatic fun enableAppFeature() {}

    @JvmStatic fun disableAppFeature() {}

    override fun onActivityResumed(activity: Activity) {
        resumed = activity
        // Every resume queues a screen view, so coming back to the same activity counts it again.
        tracker.add(activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the paused activity is the tracked one, so a late pause of an older
        // activity cannot wipe a newer one that has already resumed.
        if (resumed === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
