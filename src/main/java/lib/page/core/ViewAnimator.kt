package lib.page.core

import android.view.View
import lib.wordbit.data.data3.Item3

/** Small view animations of the quiz result; each runs on the main thread, whoever calls it. */
object ViewAnimator {
    private const val DURATION = 300L

    fun fadeIn(view: View) = MainThreadRunner.post("", {
        // Alpha is zeroed before the view becomes visible so it does not flash at full opacity.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).start()
    }, 0)

    fun fadeOut(view: View) = MainThreadRunner.post("", {
        // GONE is set only when the fade ends, so the view stays laid out while it fades.
        view.animate().alpha(0f).setDuration(DURATION).withEndAction { view.visibility = View.GONE }.start()
    }, 0)

    fun bounce(view: View) = MainThreadRunner.post("", {
        // Each half takes DURATION / 2, 150 ms, so the whole bounce lasts 300 ms.
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(DURATION / 2).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).start()
        }.start()
    }, 0)

    /** Slides [view] up into place from below, after [startOffset] ms. */
    fun slideIn(view: View, startOffset: Int) = MainThreadRunner.post("", {
        // Starts one view height below. A view not yet laid out has height 0 and does not move.
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setStartDelay(startOffset.toLong()).setDuration(DURATION).start()
    }, 0)

    /** Slides [view] down out of place, after [startOffset] ms. */
    fun slideOut(view: View, startOffset: Int) = MainThreadRunner.post("", {
        view.animate().translationY(view.height.toFloat()).setStartDelay(startOffset.toLong()).setDuration(DURATION).start()
    }, 0)

    /**
     * The word shown for [item] in place of its content: an elementary item's word. Without one,
     * null, or with [contentFallback] the item's content.
     */
    fun getWordText(item: Item3, contentFallback: Boolean = false): String? {
        val word = (item.getData() as? ElementaryData)?.word
        // An empty word counts as missing. Data that is not ElementaryData has no word.
        return if (!word.isNullOrEmpty()) word else if (contentFallback) item.getContent() else null
    }
}
