package lib.page.core

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WordCardPresenterTest {
    /**
     * Records each shown item's content, with null for a null item, and counts unavailable
     * callbacks instead of drawing views.
     */
    class Presenter : WordCardPresenter() {
        val shown = ArrayList<String?>()
        var unavailable = 0

        override fun showItem(item: Item3?) {
            shown.add(item?.content)
        }

        override fun onItemUnavailable() {
            unavailable++
        }
    }

    private val presenter = Presenter()
    private val recorder = HistoryRecorder

    @Before
    fun setUp() {
        // Each test starts from the same fixture data, and the expected contents below depend on
        // it.
        DataTestSupport.freshState()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so the presenter holds an added fragment
        // before any load.
        activity.supportFragmentManager.beginTransaction().add(fragment, "test").commitNow()
        presenter.attachFragment(fragment)
    }

    private fun move(move: WordCardPresenter.Move) {
        presenter.loadByMode(move)
        // Loads finish on the main looper, so idling it runs them before the next move or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogTitles(): List<String> =
        ShadowDialog.getShownDialogs().map { shadowOf(it as AlertDialog).title.toString() }

    @Test
    fun loadsTheCurrentItemAndStepsBothWays() {
        move(WordCardPresenter.Move.CURRENT)
        move(WordCardPresenter.Move.NEXT)
        move(WordCardPresenter.Move.NEXT)
        move(WordCardPresenter.Move.PRE)
        // PRE after two NEXTs goes back to the previous item, so "go" appears twice.
        assertEquals(listOf("child", "go", "hot", "go"), presenter.shown)
        assertEquals(recorder.itemAt(1)!!.listId, AppSettings.getCurrentListId())
    }

    @Test
    fun beforeTheFirstItemTellsTheUserEveryTime() {
        move(WordCardPresenter.Move.CURRENT)
        // Each step back from the first item shows another info dialog and no item.
        move(WordCardPresenter.Move.PRE)
        move(WordCardPresenter.Move.PRE)
        val title = RuntimeEnvironment.getApplication().getString(R.string.dialog_title_info_first)
        assertEquals(listOf(title, title), dialogTitles())
        assertEquals(listOf("child"), presenter.shown)
    }

    @Test
    fun pastTheLastItemReloadsFromTheCachedCategory() {
        // The item at index 16 is the list's last one, so NEXT has to reload from the cached
        // categories.
        recorder.currentItem = recorder.itemAt(16)
        recorder.resetSkipFlags()
        move(WordCardPresenter.Move.NEXT)
        val item = recorder.currentItem!!
        assertEquals(1, item.categoryId)
        assertEquals(listOf(item.content), presenter.shown)
        assertEquals(3, recorder.getCategories().size)
    }

    @Test
    fun aRunningQueueBoundsTheStepsAndEndsPastItsStart() {
        val queue = StudyQueue.get()
        // The queue holds items 3 and 5 in push order before any move.
        queue.setActive(true)
        queue.pushItem(recorder.itemAt(3))
        queue.pushItem(recorder.itemAt(5))
        recorder.currentItem = recorder.itemAt(0)
        move(WordCardPresenter.Move.PRE)
        move(WordCardPresenter.Move.NEXT)
        recorder.currentItem = recorder.itemAt(16)
        move(WordCardPresenter.Move.NEXT)
        // Before the list's start the newest push (item 5) follows; past it, or past the list's
        // end, the session's start (item 3).
        assertEquals(listOf("cat", "How are you doing?", "How are you doing?"), presenter.shown)

        // A push before the session's start ends it: the current item comes from the cached category.
        queue.pushItem(recorder.itemAt(1))
        move(WordCardPresenter.Move.NEXT)
        assertEquals(1, recorder.currentItem!!.categoryId)
        assertEquals(recorder.currentItem!!.content, presenter.shown.last())
    }

    @Test
    fun randomModeShowsRandomItemsAndCategoryModeCyclesCategories() {
        LanguageSettings.setLearningMode("random")
        // Random mode has no fixed order, so only the count and the last shown item are checked.
        for (i in 0..4) move(WordCardPresenter.Move.NEXT)
        assertEquals(5, presenter.shown.size)
        assertEquals(recorder.currentItem!!.content, presenter.shown.last())

        LanguageSettings.setLearningMode("study")
        // In category mode the order of the three assignments below decides the order of the
        // expected contents.
        PrefsHelper.putInt(AppSettings.LIST_MODE, UserManager.CategoryMode.getId())
        recorder.currentItem = recorder.itemAt(12)
        recorder.currentItem = recorder.itemAt(1)
        recorder.currentItem = recorder.itemAt(7)
        move(WordCardPresenter.Move.NEXT)
        move(WordCardPresenter.Move.NEXT)
        move(WordCardPresenter.Move.NEXT)
        assertEquals(listOf("breakfast", "actor", "go"), presenter.shown.takeLast(3))
    }

    @Test
    fun theBookmarkListStepsByPositionAndFallsBackAtItsEnds() {
        BookmarkManager.toggle(recorder.itemAt(9)!!)
        BookmarkManager.toggle(recorder.itemAt(2)!!)
        // With two bookmarks, NEXT past the second shows it again and PRE past the first shows the
        // first again.
        presenter.loadDefault(WordCardPresenter.Move.CURRENT)
        presenter.loadDefault(WordCardPresenter.Move.NEXT)
        presenter.loadDefault(WordCardPresenter.Move.NEXT)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Can I see the menu, please?", "hot", "hot"), presenter.shown)
        presenter.loadDefault(WordCardPresenter.Move.PRE)
        presenter.loadDefault(WordCardPresenter.Move.PRE)
        assertEquals(listOf("Can I see the menu, please?", "Can I see the menu, please?"), presenter.shown.takeLast(2))
        // After stepping back past the start the position stays at 0.
        assertEquals(0, AppSettings.position())

        // Toggling the same items again removes both bookmarks, which leaves the list empty.
        BookmarkManager.toggle(recorder.itemAt(9)!!)
        BookmarkManager.toggle(recorder.itemAt(2)!!)
        presenter.loadDefault(WordCardPresenter.Move.CURRENT)
        shadowOf(Looper.getMainLooper()).idle()
        // With no bookmarks, CURRENT reports unavailable once and leaves no loaded item.
        assertEquals(1, presenter.unavailable)
        assertNull(presenter.loadedItem)
    }
}
