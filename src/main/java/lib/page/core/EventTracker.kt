package lib.page.core

import android.view.View

object EventTracker {
    /** Shows [view] when its feature is [enabled], hides it otherwise. */
    fun showIf(view: View, enabled: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view leaves no gap.
        view.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
