package lib.page.core

import android.os.Looper
import android.view.View
import lib.wordbit.MainActivity2
import lib.wordbit.R
import lib.wordbit.delivery.review.ReviewActivity
import lib.wordbit.learning.LearningFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LearningItemControllerTest {
    /**
     * Runs the work queued on the main looper, so the screen has redrawn before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theScreenStepsThroughItemsAndOffersTheReviewOnceDue() {
        DataTestSupport.freshState()
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        idle()
        // Two below the threshold: the first NEXT leaves the review button hidden, and the second
        // makes the review due and shows it.
        PrefsHelper.putInt(ReviewCounter.REVIEW_COUNT, ReviewCounter.threshold() - 2)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container_main) as LearningFragment
        val reviewButton = activity.findViewById<View>(R.id.button_interval_review)!!
        assertEquals("child", fragment.currentItem.content)

        fragment.subscribeItem(WordCardPresenter.Move.NEXT)
        idle()
        assertEquals("go", fragment.currentItem.content)
        assertEquals(View.GONE, reviewButton.visibility)
        // Moving to an item also stores that item's list as the current list.
        assertEquals(fragment.currentItem.listId, AppSettings.getCurrentListId())

        fragment.subscribeItem(WordCardPresenter.Move.NEXT)
        idle()
        assertEquals("hot", fragment.currentItem.content)
        assertEquals(View.VISIBLE, reviewButton.visibility)

        // With the auto review on, a due review opens the review screen and the count restarts.
        PrefsHelper.putBoolean(LanguageSettings.REVIEW_AUTO, true)
        // Once the review is due, any move opens the review screen, even a backward one.
        fragment.subscribeItem(WordCardPresenter.Move.PRE)
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, intent.component!!.className)
        assertEquals(ReviewTypes.Interval.id(), intent.getIntExtra("type", 0))
        assertTrue(intent.getBooleanExtra("interval_auto", false))
        // Opening the review restarts the count at zero.
        assertEquals(0, ReviewCounter.count())
    }
}
