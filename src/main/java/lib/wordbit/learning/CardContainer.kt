package lib.wordbit.learning

import android.view.View
import android.widget.ScrollView
import lib.page.core.ThemeResources
import lib.wordbit.data.data3.Item3

/**
 * The scrolling area that holds one card per item type and shows the card of the current item.
 */
class CardContainer(val scroll: ScrollView, private val cards: Map<Item3.Type, View>) {

    /**
     * Only the item's type card is shown; a type with no card in the map leaves every card hidden.
     */
    fun setItem(item: Item3) {
        cards.forEach { (type, card) -> card.visibility = if (type == item.type) View.VISIBLE else View.GONE }
        // A new item starts at the top of its card.
        dismiss()
    }

    /** Scrolls the shown card back to its top. */
    fun dismiss() {
        scroll.scrollTo(0, 0)
    }

    fun applyTheme() {
        scroll.setBackgroundColor(ThemeResources.getBgContentColor())
    }
}
