package lib.page.core

import android.content.Context
import android.widget.ImageButton
import lib.wordbit.R
import lib.wordbit.learning.LearningFragment

/**
 * The prev/next buttons under the card. They ask the fragment for the neighbouring item; at the
 * start of the list the presenter tells the user there is none, so prev stays usable but dimmed.
 */
class Navigator(val context: Context?) : ViewChangeListener {
    var fragment: LearningFragment? = null
    var prevButton: ImageButton? = null
    var nextButton: ImageButton? = null

    init {
        Injector.inject(this)
    }

    override fun onViewChanged(finder: ViewFinder) {
        prevButton = finder.internalFindViewById(R.id.button_prev)
        nextButton = finder.internalFindViewById(R.id.button_next)
        // The fragment is read at click time, so it may be set after the views are bound.
        prevButton?.setOnClickListener { fragment?.subscribeItem(WordCardPresenter.Move.PRE) }
        nextButton?.setOnClickListener { fragment?.subscribeItem(WordCardPresenter.Move.NEXT) }
        // Styles the buttons just found; before this, both are null and applyTheme does nothing.
        applyTheme()
    }

    fun updateNavigation() {
        // Prev is active in random and category modes; otherwise default users check history and
        // others the saved position.
        val hasPrev = LanguageSettings.isSingleMode || LanguageSettings.isCategoryMode() ||
            if (AppSettings.userType() == Type.Default.id()) HistoryRecorder.hasPrevItem() else AppSettings.position() > 0
        prevButton?.alpha = if (hasPrev) 1f else 0.4f
    }

    fun applyTheme() {
        prevButton?.let { ThemeResources.applyPrevButtonStyle(it) }
        nextButton?.let { ThemeResources.applyNextButtonStyle(it) }
    }

    companion object {
        @JvmStatic
        fun create(context: Context?) = Navigator(context)
    }
}
