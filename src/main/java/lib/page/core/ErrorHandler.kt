package lib.page.core

import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.wordbit.R

/** Reports a failure to load data: logs and records it, and tells the user. */
object ErrorHandler {
    @JvmStatic
    fun handle(e: Throwable?) {
        // e may be null: the log then reads "load failed: null" and nothing is recorded, but the
        // toast still shows.
        Logger.error("load failed: ${e?.message}")
        e?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        Toast.makeText(AppContext.getContext(), R.string.error_load_failed, Toast.LENGTH_SHORT).show()
    }
}
