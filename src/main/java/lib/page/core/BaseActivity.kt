package lib.page.core

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: preloads the ads that its dialogs show when they close.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * One AdManager per activity; BaseDialog.dismissWithAd reaches it through the dialog's owner
     * activity.
     */
    val adManager = AdManager()

    fun preloadAd(key: String, placement: Int = -1, option: String = "") {
        adManager.loadInterstitial(key)
    }
}
