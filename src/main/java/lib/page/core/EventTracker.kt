package lib.page.core

import android.view.View

object EventTracker {
    /** Shows [view] when its feature is [enabled], hides it otherwise. */
    fun track(view: View, enabled: Boolean) {
        view.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
