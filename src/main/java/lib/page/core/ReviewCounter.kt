package lib.page.core

/**
 * Counts the items shown since the last interval review; the review is due at [threshold].
 */
object ReviewCounter {
    const val REVIEW_COUNT = "REVIEW_COUNT"

    @JvmStatic fun count(): Int = PrefsHelper.getInt(REVIEW_COUNT, 0)

    @JvmStatic fun threshold(): Int = 20

    internal fun add() = PrefsHelper.putInt(REVIEW_COUNT, count() + 1)

    /** The review prompt is shown or cleared; clearing it starts a new count. */
    @JvmStatic fun setShown(shown: Boolean) {
        if (!shown) PrefsHelper.putInt(REVIEW_COUNT, 0)
    }

    /** The review should open by itself now. */
    @JvmStatic fun isAutoDue(): Boolean = count() >= threshold()
}
