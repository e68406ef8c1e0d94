package lib.wordbit.learning.contentlist

import lib.page.core.HistoryRecorder
import lib.page.core.PanelBase
import lib.wordbit.data.data3.Item3

/**
 * The study-list entries at the current item's learn level (unknown, uncertain, learned or none),
 * in list order. Picking one makes it the current item, then reports its position.
 */
class LeanlevelItemAdapter(private val currentItem: Item3, onItemSelectAction: (Int) -> Unit) : BaseItemAdapter(
    {
        val level = PanelBase.levelOf(currentItem.id)
        HistoryRecorder.loadItemRange(0, Int.MAX_VALUE).filter { PanelBase.levelOf(it.id) == level }
    },
    { position, item ->
        HistoryRecorder.currentItem = item
        onItemSelectAction(position)
    },
) {
    override fun startPosition(entries: List<Item3>): Int =
        entries.indexOfFirst { it.listId == currentItem.listId }.coerceAtLeast(0)
}
