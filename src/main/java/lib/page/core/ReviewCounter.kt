package lib.page.core

/**
 * Counts the items shown since the last interval review; the review is due at [threshold].
 */
object ReviewCounter {
    const val REVIEW_COUNT = "REVIEW_COUNT"
    const val REVIEW_SHOWN = "REVIEW_SHOWN"

    @JvmStatic fun count(): Int = PrefsHelper.getInt(REVIEW_COUNT, 0)

    @JvmStatic fun threshold(): Int = 20

    internal fun add() = PrefsHelper.putInt(REVIEW_COUNT, count() + 1)

    /** Whether the review prompt is shown; clearing it starts a new count. */
    @JvmStatic fun setShown(shown: Boolean) {
        PrefsHelper.putBoolean(REVIEW_SHOWN, shown)
        if (!shown) PrefsHelper.putInt(REVIEW_COUNT, 0)
    }

    /** The review should open by itself now. */
    @JvmStatic fun isAutoDue(): Boolean = count() >= threshold()
}
