/*
 * Drives the result panel shown after a quiz answer: it binds the swipe slider and detail
 * sub-views, shows the word, meaning and pronunciation, updates the combo and auto-skip state, and
 * handles bookmark, error report and next actions. The lateinit view fields, including
 * navigatorRight, must be assigned before bindViews runs, and setResultBlock must be called before
 * any method that reads resultBlock, such as showResult or setDetailMode(true). showResult lays
 * the panel out at a compact two-line height, while setDetailMode(true) expands it to fill its
 * parent and fills the detail views. The slider's callbacks share thresholdReached to decide
 * whether a released swipe finishes the activity or springs back.
 */
package lib.page.core

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Timer
import java.util.TimerTask
import lib.page.core.ui.slidetounlock.SlideLayout
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.userdelivery.MyMemoDeliverySettingActivity

class QuizResultView {
    lateinit var layoutResultRight: LinearLayout
    lateinit var navigatorRight: LinearLayout
    lateinit var iconDragHandleRight: ImageView
    lateinit var guideCheckSkipSimpleRight: TextView
    lateinit var textComboRight: TextView
    lateinit var checkSkipSimpleRight: CheckBox
    lateinit var textMainContentRight: TextView
    lateinit var bubbleTodayCount: ConstraintLayout
    lateinit var fieldMyMemo: ConstraintLayout
    lateinit var layoutDetailContent3: ConstraintLayout
    lateinit var imgSliderThumb: ImageView
    lateinit var scrollDetail: ScrollView
    lateinit var textMainMean3: TextView
    lateinit var textTts3: TextView
    /**
     * Pending auto-hide for the skip guide; it is replaced on each showGuideTimed call and stays
     * null until the guide is first shown.
     */
    private var hideTimer: Timer? = null
    lateinit var sliderThumb: FrameLayout
    lateinit var bgSliderThumb: ImageButton
    lateinit var buttonFavorite: ImageButton
    lateinit var dividerOther: View
    lateinit var layoutSlider: SlideLayout
    lateinit var containerRight: LinearLayout
    lateinit var textButtonNext3: TextView
    lateinit var iconNext3: ImageView
    lateinit var buttonReportError: Button
    lateinit var detailPatternSub: DetailPatternSubView
    lateinit var buttonNext3: LinearLayout
    lateinit var detailSentenceSub: DetailSentenceSubView
    lateinit var detailWordSub: DetailWordSubView
    lateinit var detailWordImage: DetailWordImageView
    /**
     * Written on every swipe progress event and read later by onSwipeReset, so it holds the state
     * of the last progress event before the release.
     */
    var thresholdReached: Boolean = false
    /**
     * Source of the current item, pager, controller and status view; reading it before
     * setResultBlock throws because it is lateinit.
     */
    private lateinit var resultBlock: QuizResultBlock

    /**
     * The slider parts are looked up inside navigatorRight, so that view must already be set; the
     * listener is installed before compact mode is applied.
     */
    fun bindViews() {
        layoutSlider = navigatorRight.findViewById(R.id.layout_slider)
        sliderThumb = navigatorRight.findViewById(R.id.slider_thumb)
        imgSliderThumb = navigatorRight.findViewById(R.id.img_slider_thumb)
        bgSliderThumb = navigatorRight.findViewById(R.id.bg_slider_thumb)
        setupSlider()
        setDetailMode(false)
    }

    fun setResultBlock(resultBlock: QuizResultBlock) {
        this.resultBlock = resultBlock
    }

    fun isAutoSkipEnabled(): Boolean {
        return AppSettings.isAutoSkipSetting()
    }

    /**
     * The guide is marked as shown before it fades in, so it appears only once; every later call
     * just sets it GONE and returns.
     */
    fun showGuideTimed() {
        if (AppSettings.isGuideShown()) {
            guideCheckSkipSimpleRight.setVisibility(View.GONE)
            return
        }
        AppSettings.markGuideShown()
        ViewAnimator.fadeIn(guideCheckSkipSimpleRight)
        // Any earlier timer is cancelled so two hides cannot overlap, and a new Timer is created
        // because a cancelled java.util.Timer cannot schedule again.
        try { hideTimer?.cancel() } catch (e: IllegalStateException) {}
        // the guide hides itself again after five seconds
        hideTimer = Timer()
        // The TimerTask runs on the Timer's own background thread, so hideGuide is posted to the
        // main thread.
        hideTimer?.schedule(object : TimerTask() {
            override fun run() { MainThreadRunner.post("", { hideGuide() }, 0) }
        }, 5000)
        guideCheckSkipSimpleRight.setVisibility(View.VISIBLE)
        guideCheckSkipSimpleRight.setEnabled(true)
    }

    fun hideGuide() {
        ViewAnimator.fadeOut(guideCheckSkipSimpleRight)
        guideCheckSkipSimpleRight.setEnabled(false)
    }

    /**
     * Hides the guide at once; when no timer exists yet, only the hide runs.
     */
    fun stopHideTimer() {
        hideTimer?.cancel()
        hideGuide()
    }

    /**
     * A correct answer extends the combo and a wrong one resets it; review mode is turned off in
     * both cases before the combo text is read back.
     */
    fun updateSkipState(result: Boolean) {
        if (result) AppSettings.extendCombo() else AppSettings.resetCombo()
        ReviewSettings.setReviewMode(false)
        textComboRight.setText(AppSettings.getComboText())
    }

    /**
     * Copies the stored auto-skip setting into the checkbox and returns it, so showResult can
     * decide whether to advance.
     */
    fun syncSkipCheck(): Boolean {
        val skip = isAutoSkipEnabled()
        checkSkipSimpleRight.setChecked(skip)
        return skip
    }

    /**
     * The checkbox is flipped by hand and the new value is written to both AppSettings and
     * QuizSettings; for example, a checked box leaves the box and both settings false.
     */
    fun onSkipCheckClick(v: View) {
        val checked = checkSkipSimpleRight.isChecked
        checkSkipSimpleRight.setChecked(!checked)
        AppSettings.setAutoSkip(!checked)
        QuizSettings.setSkipCheck(!checked)
    }

    /**
     * Uses the text from getWordText called with true, falling back to the raw content when that
     * returns null, then logs the item key.
     */
    fun updateContentText() {
        val item = resultBlock.getItem()
        val word = item.getContent()
        val wordText = ViewAnimator.getWordText(item, true)
        val display = wordText ?: word
        textMainContentRight.setText(TextFormatter.formatText(display, true, true))
        LogEvents.get().logItem(item.getKey())
    }

    /**
     * Compact-mode look: the right-side background, a point-colored thumb on a white track, and
     * the white next button.
     */
    fun applyCorrectStyle() {
        containerRight.setBackgroundResource(R.drawable.quiz_result_bg_right)
        applyRightStyle()
        ThemeResources.applyWhiteButtonStyle(buttonNext3, textButtonNext3, iconNext3)
    }

    fun onReportErrorClick(view: View) {
        showErrorReportDialog()
    }

    /**
     * The dialog gets the block's current item before it is shown.
     */
    fun showErrorReportDialog() {
        val dialog = ErrorReportDialog()
        dialog.setItem(resultBlock.getItem())
        dialog.show()
    }

    fun setFavoriteSelected(selected: Boolean) {
        buttonFavorite.setSelected(selected)
    }

    /**
     * The old filter is cleared before the thumb is tinted with the point color.
     */
    fun applyRightStyle() {
        imgSliderThumb.clearColorFilter()
        imgSliderThumb.setColorFilter(ThemeResources.getPointColor())
        layoutSlider.setBackgroundResource(R.drawable.swipe_white_button_bg)
        bgSliderThumb.setBackgroundResource(R.drawable.swipe_white_button)
    }

    fun setupSlider() {
        layoutSlider.setListener(object : SlideListener {
            override fun onSwipeProgress(slider: SlideLayout, progress: Float) {
                // sliding past 70% of the track counts as a finished swipe
                thresholdReached = progress > 0.7
                onThresholdChanged(thresholdReached)
            }

            // On completion the thumb stays pressed, the memo field's visibility follows the
            // delivery preference (default true), and both bubbles are recolored before the
            // today-count bubble animates in.
            override fun onSwipeComplete(slider: SlideLayout) {
                bgSliderThumb.setPressed(true)
                EventTracker.showIf(fieldMyMemo, PrefsHelper.getBoolean(MyMemoDeliverySettingActivity.getEnabledPrefKey(), true))
                // The first child of each bubble must be a TextView, or this cast throws.
                listOf(bubbleTodayCount, fieldMyMemo).forEach {
                    (it.getChildAt(0) as TextView).setTextColor(ThemeResources.getTextNorColor())
                }
                bubbleTodayCount.setVisibility(View.VISIBLE)
                animateShow(bubbleTodayCount, 0)
            }

            override fun onSwipeReset(slider: SlideLayout, result: Boolean) {
                bgSliderThumb.setPressed(false)
                // Example: a release after progress 0.75 resets the theme and finishes the
                // foreground activity, while one at exactly 0.7 returns the slider to its start,
                // because the test is strictly greater.
                if (thresholdReached) {
                    ThemeResources.resetTheme()
                    ActivityTracker.currentActivity()?.finish()
                } else {
                    layoutSlider.reset()
                }
                // The bubble is hidden on every release, whichever branch ran.
                bubbleTodayCount.setVisibility(View.GONE)
                animateHide(bubbleTodayCount, 0)
            }
        })
    }

    fun onThresholdChanged(reached: Boolean) {}

    /**
     * true expands into detail mode; false returns to compact mode and scrolls the details back to
     * the top so the next expansion starts there.
     */
    fun setDetailMode(enabled: Boolean) {
        if (enabled) {
            iconDragHandleRight.setVisibility(View.INVISIBLE)
            layoutDetailContent3.setVisibility(View.VISIBLE)
            // Sub-views are bound to the block before they are reset, and the guide is offered
            // before the current item is bound.
            bindResultBlock()
            resetDetailViews()
            showGuideTimed()
            // The pager must have a current item here; the !! throws when it is null.
            bindItem(resultBlock.getPager().getCurrentItem()!!)
            // Detail mode fills the parent and removes the bottom ad padding that showResult adds.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            layoutResultRight.setLayoutParams(params)
            layoutResultRight.setPadding(0, 0, 0, 0)
            applyColors()
        } else {
            iconDragHandleRight.setVisibility(View.VISIBLE)
            layoutDetailContent3.setVisibility(View.GONE)
            scrollDetail.fullScroll(ScrollView.FOCUS_UP)
            applyCorrectStyle()
        }
    }

    /**
     * Hands the same block to all four detail sub-views.
     */
    fun bindResultBlock() {
        detailWordImage.bind(resultBlock)
        detailWordSub.bind(resultBlock)
        detailSentenceSub.bind(resultBlock)
        detailPatternSub.bind(resultBlock)
    }

    fun resetDetailViews() {
        detailWordImage.reset()
        detailWordSub.reset()
        detailSentenceSub.reset()
        detailPatternSub.reset()
    }

    /**
     * The favorite button is hidden only when this item's id matches the item id ActivityTracker
     * reports; its selected state comes from the current user's bookmarks.
     */
    fun bindItem(item: Item3) {
        setFavoriteVisible(item.getId() != ActivityTracker.getCurrentItem().getItemId())
        val userId = UserManager.Current.getUserId()
        val bookmarked = BookmarkManager.isBookmarked(userId, item.getId())
        setFavoriteSelected(bookmarked)
    }

    fun onFavoriteClick(v: View) {
        toggleBookmark()
    }

    /**
     * Does nothing when the pager has no current item; otherwise the state returned by toggle
     * drives the button and the toast.
     */
    fun toggleBookmark() {
        val item = resultBlock.getPager().getCurrentItem()
        if (item != null) updateBookmarkState(BookmarkManager.toggle(item))
    }

    /**
     * true means the item is now bookmarked, which selects the button and shows the saved toast;
     * false shows the delete toast.
     */
    fun updateBookmarkState(result: Boolean) {
        ViewAnimator.bounce(buttonFavorite)
        setFavoriteSelected(result)
        if (result) ToastHelper.show(R.string.bookmark_saved, Toast.LENGTH_SHORT)
        else ToastHelper.show(R.string.bookmark_delete, Toast.LENGTH_SHORT)
    }

    fun hideResult() {
        containerRight.setVisibility(View.GONE)
        navigatorRight.setVisibility(View.GONE)
    }

    /**
     * The navigator is hidden before action 5 is passed to the block's controller.
     */
    fun onNextClick() {
        navigatorRight.setVisibility(View.GONE)
        resultBlock.getController().sendAction(5)
    }

    /**
     * Chooses the word text like updateContentText but with the one-argument getWordText; only the
     * first meaning is shown, and a null or empty list leaves the old meaning text in place.
     */
    fun bindTextViews() {
        val item = resultBlock.getItem()
        val word = item.getContent()
        val wordText = ViewAnimator.getWordText(item)
        val display = wordText ?: word
        textMainContentRight.setText(TextFormatter.formatText(display, true, true))
        val meanList = item.getWordData().getMeanList()
        if (meanList != null && meanList.size != 0) textMainMean3.setText(meanList[0])
        bindTtsText()
    }

    /**
     * The text is cleared first so an item with no pronunciations shows nothing. Example: for a
     * WORD item with ["a", "b"], "uk" shows "b" and any other code shows "a"; for other types an
     * empty first entry is skipped.
     */
    fun bindTtsText() {
        textTts3.setText("")
        val item = resultBlock.getItem()
        val word = item.getWordData()
        val ttsList = word.getTtsList()
        if (ttsList.size > 0) {
            val ttsText = ttsList[0]
            if (item.getType() == Item3.Type.WORD) {
                var displayTts = ttsText
                // for "uk" the second pronunciation entry is shown when present
                if (LanguageSettings.getCode().compareTo("uk") == 0 && ttsList.size > 1) {
                    displayTts = ttsList[1]
                }
                textTts3.setText(TextFormatter.formatTts(displayTts))
            } else if (!TextUtils.isEmpty(ttsText)) {
                textTts3.setText(TextFormatter.formatTts(ttsText))
            }
        }
    }

    /**
     * Lays the panel out at the two-line height with bottom padding for the ad gap, refreshes the
     * status and texts, updates the combo, then sends action 3 right away when auto-skip is on;
     * the item is logged only when LanguageSettings allows it.
     */
    fun showResult(result: Boolean) {
        containerRight.setVisibility(View.VISIBLE)
        navigatorRight.setVisibility(View.VISIBLE)
        val detailHeight = AppContext.getContext().getResources().getDimension(R.dimen.quiz_result_layout_height_2line).toInt()
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, detailHeight)
        layoutResultRight.setLayoutParams(params)
        val adHeight = AppContext.getContext().getResources().getDimension(R.dimen.ad_gap_quiz_with_controller).toInt()
        layoutResultRight.setPadding(0, 0, 0, adHeight)
        resultBlock.getStatusView().update()
        bindTextViews()
        updateSkipState(result)
        if (syncSkipCheck()) resultBlock.getController().sendAction(3)
        if (LanguageSettings.isLogEnabled()) LogEvents.get().logItem(resultBlock.getItem().getKey())
    }

    /**
     * fillAfter keeps the view in its end state; once this fade ends the bubble background turns
     * transparent, while the memo field slides out at the same time.
     */
    fun animateHide(view: View, startOffsetMs: Long) {
        val anim = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.disappear_today_record)
        anim.setFillAfter(true)
        anim.setStartOffset(startOffsetMs)
        view.setAnimation(anim)
        view.startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                bubbleTodayCount.setBackgroundColor(
                    AppContext.getContext().getResources().getColor(R.color.transparent, null))
            }
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        ViewAnimator.slideOut(fieldMyMemo, 0)
    }

    /**
     * Counterpart of animateHide: fillAfter keeps the shown state and the memo field slides in
     * alongside it.
     */
    fun animateShow(view: View, startOffsetMs: Long) {
        val anim = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.show_today_record)
        anim.setFillAfter(true)
        anim.setStartOffset(startOffsetMs)
        view.setAnimation(anim)
        view.startAnimation(anim)
        ViewAnimator.slideIn(fieldMyMemo, 0)
    }

    /**
     * Detail-mode theming: point-color container, content background, themed favorite icon and
     * report button with a bundled asset font, divider, slider and next button.
     */
    fun applyColors() {
        containerRight.setBackgroundColor(ThemeResources.getPointColor())
        layoutDetailContent3.setBackgroundColor(ThemeResources.getBgContentColor())
        buttonFavorite.setImageResource(ThemeResources.getIconFavoriteDrawable())
        buttonReportError.setTextColor(ThemeResources.getTextErrorReportColor())
        FontHelper.applyFont(buttonReportError, "font/Quicksand-Bold.ttf")
        dividerOther.setBackgroundResource(ThemeResources.getDividerModuleDrawable())
        applySliderTheme()
        ThemeResources.applyDialogStyle(buttonNext3, textButtonNext3, iconNext3)
    }

    /**
     * Removes the point tint that applyRightStyle adds, then picks the dark or light slider
     * drawables from the current theme.
     */
    fun applySliderTheme() {
        imgSliderThumb.clearColorFilter()
        if (ThemeResources.isDarkTheme()) {
            layoutSlider.setBackgroundResource(R.drawable.quiz_slide_bg_dark)
            bgSliderThumb.setBackgroundResource(R.drawable.quiz_slide_thumb_dark)
        } else {
            layoutSlider.setBackgroundResource(R.drawable.quiz_slide_bg_light)
            bgSliderThumb.setBackgroundResource(R.drawable.quiz_slide_thumb_light)
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space.
     */
    fun setFavoriteVisible(visible: Boolean) {
        buttonFavorite.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setButtonNextClickable(clickable: Boolean) { buttonNext3.setClickable(clickable) }
}
