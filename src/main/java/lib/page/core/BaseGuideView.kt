package lib.page.core

import android.view.View
import android.widget.TextView
import lib.wordbit.R
import lib.wordbit.data.data3.Item3

/**
 * Base of the elementary card with its guide: the card shows the item's meaning, the open guide
 * the word itself. [attach] registers it for the host's views, which it binds in onViewChanged
 * before calling [initViews].
 */
open class BaseGuideView : ViewChangeListener {
    /** The elementary card. */
    lateinit var containerView: View
    /** The card's top part holding the item's meaning. */
    lateinit var headerView: View
    /** The closed guide, a control that opens it. */
    lateinit var guideView: View
    /** The open guide, showing the word of [bubbleTextView]. */
    lateinit var openGuideView: View
    /** The hint bubble next to the closed guide. */
    lateinit var bubbleView: View
    lateinit var bubbleTextView: TextView
    lateinit var guideItem: Item3

    private var meanText: TextView? = null

    fun attach() {
        // This only registers the view; the views themselves are bound later, in onViewChanged.
        Injector.inject(this)
    }

    override fun onViewChanged(finder: ViewFinder) {
        containerView = finder.internalFindViewById(R.id.card_elementary)
        headerView = finder.internalFindViewById(R.id.layout_main_elementary)
        guideView = finder.internalFindViewById(R.id.layout_beginner_guide)
        openGuideView = finder.internalFindViewById(R.id.layout_beginner_guide_open)
        bubbleView = finder.internalFindViewById(R.id.layout_bubble_beginner_guide)
        bubbleTextView = finder.internalFindViewById(R.id.text_beginner_guide_word)
        meanText = finder.internalFindViewById(R.id.text_mean_elementary)
        // Subclass views are bound before initViews, so initViews can use them.
        onBindViews(finder)
        initViews()
    }

    /** Lets a subclass bind its own views before [initViews] runs. */
    open fun onBindViews(finder: ViewFinder) {}

    open fun initViews() {
        meanText?.setTextColor(ThemeResources.getTextNorColor())
        bubbleTextView.setTextColor(ThemeResources.getTextNorColor())
    }

    /** Runs once a bound item is on screen, after the layout pass that follows [bindItem]. */
    open fun onShown() {}

    open fun bindItem(item: Item3) {
        // guideItem is set first, so onShown and updateBubbleText see the new item.
        guideItem = item
        // Each meaning goes on its own line.
        meanText?.text = item.wordData.meanList.joinToString("\n")
        // Posted, so onShown runs after the next layout pass. onViewChanged must have run first,
        // or containerView is still uninitialized.
        containerView.post { onShown() }
    }

    open fun updateBubbleText() {}

    fun setBubbleText(text: String?) {
        bubbleTextView.text = text
    }
}
