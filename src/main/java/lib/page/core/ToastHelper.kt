package lib.page.core

import android.widget.Toast
import androidx.annotation.StringRes

object ToastHelper {
    /** [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    fun show(@StringRes resId: Int, duration: Int) {
        // The toast is built on AppContext's context rather than a caller's.
        Toast.makeText(AppContext.getContext(), resId, duration).show()
    }
}
