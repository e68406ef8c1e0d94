package lib.wordbit.learning.cover

import android.content.Context
import android.os.Bundle
import android.view.View
import lib.page.core.AppModule
import lib.page.core.AudioPlayer
import lib.page.core.BundleStore
import lib.page.core.CoverAnimator
import lib.page.core.CoverLearningComponent
import lib.page.core.CoverRenderer
import lib.page.core.FlashcardPresenter
import lib.page.core.ProgressTracker
import lib.page.core.ResultDialog
import lib.page.core.SettingsStore
import lib.page.core.SwipeHandler
import lib.wordbit.data.data3.Item3
import lib.wordbit.learning.LearningFragment

/**
 * The learning screen in mode "cover": each newly shown card covers its meaning until the user
 * taps or swipes it. Its parts come from CoverLearningComponent when it is attached.
 */
class CoverLearningFragment : LearningFragment() {
    lateinit var bundleStore: BundleStore
    lateinit var flashcardPresenter: FlashcardPresenter
    lateinit var settingsStore: SettingsStore
    lateinit var swipeHandler: SwipeHandler
    lateinit var resultDialog: ResultDialog
    lateinit var progressTracker: ProgressTracker
    lateinit var coverRenderer: CoverRenderer
    lateinit var audioPlayer: AudioPlayer
    lateinit var coverAnimator: CoverAnimator

    private var covered: View? = null
    private var coveredId = -1
    private var revealedId = -1

    override fun onAttach(context: Context) {
        CoverLearningComponent.builder().setAppModule(AppModule(context)).build().injectInto(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        revealedId = bundleStore.revealedId(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        covered = null
        coveredId = -1
        super.onViewCreated(view, savedInstanceState)
        coverMeaning(getCurrentItem())
    }

    override fun setCurrentItem(item: Item3?) {
        super.setCurrentItem(item)
        coverMeaning(item)
    }

    /** Covers the meaning of a newly shown item; the item whose meaning was revealed stays open. */
    private fun coverMeaning(item: Item3?) {
        val root = view ?: return
        if (item == null || item.id == coveredId || item.id == revealedId) return
        covered?.let { swipeHandler.detach(it); coverRenderer.uncover(it) }
        covered = flashcardPresenter.meaningView(root, item)
        coveredId = item.id
        revealedId = -1
        covered?.let {
            coverRenderer.cover(it)
            swipeHandler.attach(it) { reveal() }
            progressTracker.onShown()
        }
    }

    private fun reveal() {
        val meaning = covered ?: return
        covered = null
        revealedId = coveredId
        coveredId = -1
        swipeHandler.detach(meaning)
        coverRenderer.uncover(meaning)
        coverAnimator.fadeIn(meaning)
        progressTracker.onRevealed()
        if (settingsStore.isRevealSoundOn()) audioPlayer.playReveal()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundleStore.save(outState, revealedId)
    }

    override fun onDestroy() {
        val activity = activity
        if (isRemoving && activity != null && !activity.isFinishing && progressTracker.shown > 0) {
            resultDialog.show(activity, progressTracker)
        }
        super.onDestroy()
    }
}
