package lib.page.core

import android.app.Dialog
import android.content.Context

/**
 * Base of the app's dialogs. The no-arg form opens on the activity in front.
 */
open class BaseDialog(context: Context) : Dialog(context) {

    /**
     * Needs a resumed activity; between one pause and the next resume, the !! throws.
     */
    constructor() : this(ActivityTracker.currentActivity()!!)

    /** Dismisses, then shows the ad preloaded under [key] by the owning activity, if one is loaded. */
    fun dismissWithAd(key: String) {
        // Dismissed first, so the dialog closes even when no ad is loaded or the owner is not a
        // BaseActivity.
        dismiss()
        (ownerActivity as? BaseActivity)?.adManager?.showInterstitial(key)
    }
}
