package lib.wordbit.learning.contentlist

import lib.page.core.HistoryRecorder
import lib.wordbit.data.data3.Item3

/**
 * The entries of the current item's category, in list order. Picking one reports its
 * (category id, list id).
 */
class CategoryItemAdapter(private val currentItem: Item3, onSelect: (Int, Int) -> Unit) : BaseItemAdapter(
    { HistoryRecorder.loadItemRange(0, Int.MAX_VALUE).filter { it.categoryId == currentItem.categoryId } },
    { _, item -> onSelect(item.categoryId, item.listId) },
) {
    override fun startPosition(entries: List<Item3>): Int =
        (HistoryRecorder.countItemsBefore(currentItem.categoryId, currentItem.listId) - 1).coerceAtLeast(0)
}
