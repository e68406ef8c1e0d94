package lib.page.core

import lib.wordbit.data.data3.Item3

/**
 * Bookmarked items per user, in the order they were added. Each entry keeps the item id and its
 * study-list position, the index [HistoryRecorder.itemAt] takes.
 */
object BookmarkManager {
    private const val BOOKMARKS = "BOOKMARKS_"

    /**
     * Stored as "id:position" entries joined by commas, e.g. "12:3,40:7". An empty string means no
     * bookmarks.
     */
    private fun load(userId: String): MutableList<Pair<Int, Int>> =
        PrefsHelper.getString(BOOKMARKS + userId, "").split(',').filter { it.isNotEmpty() }
            .map { it.split(':').let { p -> p[0].toInt() to p[1].toInt() } }.toMutableList()

    private fun store(userId: String, list: List<Pair<Int, Int>>) =
        PrefsHelper.putString(BOOKMARKS + userId, list.joinToString(",") { "${it.first}:${it.second}" })

    /** The current user's bookmarks as (item id, study-list position). */
    @JvmStatic fun items(): List<Pair<Int, Int>> = load(UserManager.Current.getUserId())

    /** The study-list position of the bookmark at [position]. */
    @JvmStatic fun mapIndex(position: Int): Int = items()[position].second

    @JvmStatic fun isBookmarked(userId: String, itemId: Int): Boolean = load(userId).any { it.first == itemId }

    /** Adds or removes the item for the current user; returns whether it is bookmarked now. */
    @JvmStatic fun toggle(item: Item3): Boolean {
        val userId = UserManager.Current.getUserId()
        val list = load(userId)
        // removeAll is true when the item was there, so a removal returns false. A new bookmark
        // goes to the end.
        val added = list.removeAll { it.first == item.id }.not()
        if (added) list.add(item.id to item.position())
        store(userId, list)
        return added
    }
}
