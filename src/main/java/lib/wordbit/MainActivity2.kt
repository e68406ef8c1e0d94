package lib.wordbit

import android.content.Intent
import android.os.Bundle
import android.view.View
import lib.page.core.BaseActivity
import lib.page.core.EventDispatcher
import lib.page.core.LanguageSettings
import lib.page.core.ModeChangedEvent
import lib.page.core.ReviewTypes
import lib.wordbit.delivery.review.ReviewActivity
import lib.wordbit.learning.LearningFragment
import lib.wordbit.learning.cover.CoverLearningFragment

/**
 * The app's start: the learning screen of the saved learning mode, shown anew when the mode
 * changes, and a floating button that opens the interval review once it is due.
 */
class MainActivity2 : BaseActivity() {
    /**
     * Events of any other kind are ignored.
     */
    private val modeListener = EventDispatcher.Listener { if (it is ModeChangedEvent) showLearning() }
    private lateinit var reviewButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        reviewButton = findViewById(R.id.button_interval_review)
        reviewButton.setOnClickListener {
            // The button hides before the review opens.
            clearFloatButtons()
            startActivity(Intent(this, ReviewActivity::class.java).putExtra("type", ReviewTypes.Interval.id()))
        }
        // Registered here and removed in onDestroy, so the listener does not outlive the activity.
        EventDispatcher.getDefault().register(modeListener)
        // On recreation the fragment manager restores the shown fragment, so no new one is added.
        if (savedInstanceState == null) showLearning()
    }

    override fun onDestroy() {
        EventDispatcher.getDefault().unregister(modeListener)
        super.onDestroy()
    }

    /** Cover mode has a fragment of its own; every other mode is shown by LearningFragment. */
    fun showLearning() {
        val fragment = if (LanguageSettings.getLearningMode() == "cover") CoverLearningFragment() else LearningFragment()
        // replace drops the previous learning fragment, so a mode change never leaves two.
        supportFragmentManager.beginTransaction().replace(R.id.container_main, fragment).commit()
    }

    fun showIntervalReview() {
        reviewButton.visibility = View.VISIBLE
    }

    fun clearFloatButtons() {
        reviewButton.visibility = View.GONE
    }
}
