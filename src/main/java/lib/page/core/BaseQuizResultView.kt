package lib.page.core

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import lib.page.core.ad.nativead.rect.NativeAdmobView
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.learning.LearningFragment

/**
 * The screen over the question once it is answered: a right or wrong icon, the difficulty step
 * and the answer panel ([QuizResultView]). A tap on the screen, the next button or (when ticked)
 * auto-skip go on to the next item.
 */
open class BaseQuizResultView {
    @JvmField var fragment: LearningFragment? = null
    @JvmField var wrongIcon: ImageView? = null
    @JvmField var rightIcon: ImageView? = null
    @JvmField var resultScreen: View? = null
    @JvmField var stepIcon: ImageView? = null
    @JvmField var resultContainer: LinearLayout? = null
    @JvmField var nativeAdView: NativeAdmobView? = null
    @JvmField var lottieView: LottieAnimationView? = null

    val panel = QuizResultView()
    /** The answered item while its result is shown. */
    private var item: Item3? = null
    /**
     * The panel has views only after onViewsBound, so hide must not touch it before then.
     */
    private var bound = false

    fun onResultScreenClick() {
        // Taps while no result is shown do nothing.
        if (item != null) panel.onNextClick()
    }

    /** Hands the answer panel its views and wires its buttons. */
    fun onViewsBound() {
        val c = resultContainer ?: return
        with(panel) {
            layoutResultRight = c.findViewById(R.id.quiz_layout_result_right)
            containerRight = c.findViewById(R.id.quiz_container_right)
            navigatorRight = c.findViewById(R.id.quiz_navigator_right)
            iconDragHandleRight = c.findViewById(R.id.quiz_icon_drag_handle_right)
            textMainContentRight = c.findViewById(R.id.quiz_text_main_content_right)
            textTts3 = c.findViewById(R.id.quiz_text_tts3)
            textMainMean3 = c.findViewById(R.id.quiz_text_main_mean3)
            textComboRight = c.findViewById(R.id.quiz_text_combo_right)
            checkSkipSimpleRight = c.findViewById(R.id.quiz_check_skip_simple_right)
            guideCheckSkipSimpleRight = c.findViewById(R.id.quiz_guide_check_skip_simple_right)
            layoutDetailContent3 = c.findViewById(R.id.quiz_layout_detail_content3)
            scrollDetail = c.findViewById(R.id.quiz_scroll_detail)
            buttonFavorite = c.findViewById(R.id.quiz_button_favorite_result)
            detailWordSub = DetailWordSubView(c.findViewById(R.id.quiz_detail_word))
            detailSentenceSub = DetailSentenceSubView(c.findViewById(R.id.quiz_detail_sentence))
            detailPatternSub = DetailPatternSubView(c.findViewById(R.id.quiz_detail_pattern))
            detailWordImage = DetailWordImageView(c.findViewById(R.id.quiz_detail_image))
            dividerOther = c.findViewById(R.id.quiz_divider_other)
            buttonReportError = c.findViewById(R.id.quiz_button_report_error)
            buttonNext3 = c.findViewById(R.id.quiz_button_next3)
            iconNext3 = c.findViewById(R.id.quiz_icon_next3)
            textButtonNext3 = c.findViewById(R.id.quiz_text_button_next3)
            bubbleTodayCount = c.findViewById(R.id.quiz_bubble_today_count)
            fieldMyMemo = c.findViewById(R.id.quiz_field_my_memo)
            c.findViewById<View>(R.id.quiz_layout_check_skip).setOnClickListener { onSkipCheckClick(it) }
            iconDragHandleRight.setOnClickListener { setDetailMode(true) }
            buttonFavorite.setOnClickListener { onFavoriteClick(it) }
            buttonReportError.setOnClickListener { onReportErrorClick(it) }
            buttonNext3.setOnClickListener { onNextClick() }
            iconNext3.setImageResource(ThemeResources.getSkipIcon())
            bindViews()
        }
        // Set before hide, so this first hide also resets the panel.
        bound = true
        hide()
    }

    fun showResult(item: Item3, correct: Boolean) {
        this.item = item
        // Exactly one of the two icons is shown.
        rightIcon?.visibility = if (correct) View.VISIBLE else View.GONE
        wrongIcon?.visibility = if (correct) View.GONE else View.VISIBLE
        resultScreen?.visibility = View.VISIBLE
        // The current item is read through a lambda, so the block gets the fragment's item when it
        // asks, not the item at this moment.
        panel.setResultBlock(QuizResultBlock(item, { fragment?.currentItem }, ::sendAction, ::updateStep))
        panel.showResult(correct)
    }

    /** Closes the result (in its short form) before the next question. */
    fun hide() {
        // Clearing the item cancels a pending action, because the posted runnable checks that the
        // same item is still shown.
        item = null
        resultScreen?.visibility = View.GONE
        // Before onViewsBound the panel has no views to reset.
        if (!bound) return
        panel.hideResult()
        panel.setDetailMode(false)
    }

    /** The panel's actions: 5 (next) goes on at once, 3 (auto-skip) after a pause. */
    fun sendAction(action: Int) {
        // With no result shown, the action is dropped.
        val shown = item ?: return
        MainThreadRunner.post("", {
            // Goes on only if the same result is still shown after the delay; a hide or a new
            // result in between cancels it.
            if (item === shown) {
                hide()
                fragment?.subscribeItem(WordCardPresenter.Move.NEXT)
            }
        }, if (action == 3) AUTO_SKIP_DELAY_MS else 0L)
    }

    /** Shows the difficulty the question was asked at. */
    fun updateStep() {
        // difficulty() must be a valid index into LEVEL_ICONS.
        stepIcon?.setImageResource(BaseQuizView.LEVEL_ICONS[BaseQuizView.difficulty()])
    }

    companion object {
        /**
         * 1500 ms, a pause of 1.5 seconds before auto-skip goes on.
         */
        const val AUTO_SKIP_DELAY_MS = 1500L
    }
}
