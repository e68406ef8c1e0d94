package lib.page.core

/** Review-mode switch of the quiz. */
object ReviewSettings {
    const val REVIEW_MODE = "REVIEW_MODE"

    @JvmStatic fun setReviewMode(enabled: Boolean) = PrefsHelper.putBoolean(REVIEW_MODE, enabled)
}
