/*
 * Shows or hides a beginner guide on a learning card. The enabled flag is read from AppSettings on
 * each bindItem, or set and persisted through showGuide and hideGuide. After that, three update
 * methods set the visibility of the guide view, the open-guide view, the bubble text and the
 * bubble. Guide views appear only for ElementaryData items with a non-empty word. Call
 * setBaseFragment before bindItem or onShown, because both reach the lateinit mBaseFragment. Call
 * onBindViews before initViews, because initViews reads fields that only onBindViews assigns.
 */
package lib.page.core

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.learning.LearningFragment
import lib.wordbit.learnstatistics.LearnStatisticsActivity

open class BeginnerGuideView : BaseGuideView() {

    lateinit var mBaseFragment: LearningFragment

    lateinit var text_beginner_image_open: TextView

    lateinit var image_triangle_beginner_guide: ImageView

    lateinit var bubble_beginner_guide: LinearLayout

    lateinit var text_beginner_guide1: TextView

    lateinit var text_beginner_guide2: TextView

    var isGuideEnabled: Boolean = false

    // 컨테이너 높이에서 상단 뷰 높이를 뺀 값
    open fun getContentHeight(): Int {
        val top = containerView.top
        // For example, top 100, bottom 900 and a header 120 high give 680.
        return containerView.bottom - top - headerView.height
    }

    open fun setBaseFragment(fragment: LearningFragment) {
        super.attach()
        mBaseFragment = fragment
    }


    open fun hideGuide() {
        applyGuideEnabled(enabled = false)
    }

    open fun showGuide() {
        applyGuideEnabled(enabled = true)
    }

    open fun applyGuideEnabled(enabled: Boolean) {
        isGuideEnabled = enabled
        // The new state is persisted before any view is refreshed; bubble text is set before
        // bubble visibility.
        AppSettings.setGuideEnabledSetting(isGuideEnabled)
        updateViewVisibility()
        updateBubbleText()
        updateBubbleVisibility()
    }

    open fun showTtsDialogIfNeeded() {
        val dismissed     = AppSettings.isGuideDismissed()

        // All three must hold: TTS supported, fewer than 3 stored shows, and more than the popup
        // interval since the stored time. With no stored time the default 0 makes the elapsed time
        // the whole current epoch milliseconds.
        val shouldShowTts = LanguageSettings.isTtsSupported() &&
                PrefsHelper.getInt(RunnableDialog.KEY_COUNT, 0) < 3 &&
                System.currentTimeMillis() - PrefsHelper.getLong(RunnableDialog.KEY_TIME, 0L) >
                LearnStatisticsActivity.getPopupInterval()

        if (!dismissed && shouldShowTts) {
            // Closing the dialog's action dismisses the fragment's action bar.
            RunnableDialog { mBaseFragment.mActionBar.dismiss() }.show()
        }
    }


    open fun updateViewVisibility() {
        // The two views are exclusive: enabled shows only openGuideView and disabled shows only
        // guideView, before the item check below can hide both.
        if (isGuideEnabled) {
            guideView.visibility = View.GONE
            openGuideView.visibility = View.VISIBLE
        } else {
            guideView.visibility = View.VISIBLE
            openGuideView.visibility = View.GONE
        }
        // 단어가 있는 초급 아이템이 아니면 둘 다 숨긴다.
        val data = guideItem.data
        if (data is ElementaryData && !TextUtils.isEmpty(data.word)) {
            return
        }
        guideView.visibility = View.GONE
        openGuideView.visibility = View.GONE
    }

    open fun updateBubbleVisibility() {
        val data = guideItem.data

        // The bubble is visible only for an elementary item with a word, the guide disabled and
        // the bubble feature flag on; every other case ends at GONE.
        if (data is ElementaryData) {
            if (!TextUtils.isEmpty(data.word)) {
                if (isGuideEnabled) {
                    bubbleView.visibility = View.GONE
                } else {
                    bubbleView.visibility =
                        if (FeatureFlags.isBubbleEnabled()) View.VISIBLE else View.GONE
                }
                return
            }
        }
        bubbleView.visibility = View.GONE
    }

    override fun onBindViews(finder: ViewFinder) {
        // These lateinit fields stay unassigned until this runs, and initViews reads them.
        text_beginner_image_open = finder.internalFindViewById(R.id.text_beginner_image_open)
        image_triangle_beginner_guide = finder.internalFindViewById(R.id.image_triangle_beginner_guide)
        bubble_beginner_guide = finder.internalFindViewById(R.id.bubble_beginner_guide)
        text_beginner_guide1 = finder.internalFindViewById(R.id.text_beginner_guide1)
        text_beginner_guide2 = finder.internalFindViewById(R.id.text_beginner_guide2)
    }

    override fun initViews() {
        super.initViews()

        // 폰트 적용
        FontHelper.applyFont(text_beginner_image_open, "font/Quicksand-Bold.ttf")

        ThemeResources.applyBubbleStyle(
            bubble_beginner_guide,
            image_triangle_beginner_guide,
            text_beginner_guide1,
            text_beginner_guide2
        )
    }

    override fun onShown() {
        super.onShown()
        showTtsDialogIfNeeded()
    }

    override fun bindItem(item: Item3) {
        super.bindItem(item)

        // 저장된 설정으로 가이드 상태를 정한다
        isGuideEnabled = AppSettings.isGuideShowSetting()
        // 가이드뷰 등 보이기 설정
        updateViewVisibility()
        updateBubbleText()
        // 그다음 풍선도 상태에 맞게
        updateBubbleVisibility()
        // post defers the dismissal until the view's message queue runs it, after this bind has
        // returned.
        containerView.post {
            mBaseFragment.mContainer.dismiss()
        }
    }

    override fun updateBubbleText() {
        try {
            // The word is not checked for emptiness here; updateBubbleVisibility hides the bubble
            // in that case.
            if (isGuideEnabled && guideItem.data is ElementaryData) {
                bubbleTextView.visibility = View.VISIBLE
                setBubbleText((guideItem.data as ElementaryData).word)
            } else {
                bubbleTextView.visibility = View.GONE
            }
        } catch (e: IllegalStateException) {
            Logger.error(e.localizedMessage)
        } catch (e: IllegalArgumentException) {
            Logger.error(e.localizedMessage)
        }
    }
}
