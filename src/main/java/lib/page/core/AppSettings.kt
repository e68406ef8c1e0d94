package lib.page.core

import lib.wordbit.data.data3.Item3

/**
 * App-wide settings and saved study state, over PrefsHelper.
 */
object AppSettings {
    const val CURRENT_CATEGORY_ID = "CURRENT_CATEGORY_ID"
    const val CURRENT_LIST_ID = "CURRENT_LIST_ID"
    const val CATEGORY_SELECTION = "CATEGORY_SELECTION"
    const val ITEM_POSITION = "ITEM_POSITION"
    const val USER_TYPE = "USER_TYPE"
    const val LIST_MODE = "LIST_MODE"
    const val LAST_ITEM_ID = "LAST_ITEM_ID"
    const val LAST_ITEM_SCREEN = "LAST_ITEM_SCREEN"
    const val GUIDE_ENABLED = "GUIDE_ENABLED"
    const val GUIDE_DISMISSED = "GUIDE_DISMISSED"
    const val AUTO_SKIP = "AUTO_SKIP"
    const val SKIP_COMBO = "SKIP_COMBO"
    const val SKIP_GUIDE_SHOWN = "SKIP_GUIDE_SHOWN"
    /**
     * The per-category key is this prefix plus the category id, for example "LIST_ID_7" for
     * category 7.
     */
    private const val CATEGORY_LIST_ID = "LIST_ID_"

    /**
     * -1 means no category has been saved yet.
     */
    @JvmStatic fun getCurrentCategoryId(): Int = PrefsHelper.getInt(CURRENT_CATEGORY_ID, -1)

    @JvmStatic fun getCurrentListId(): Int = PrefsHelper.getInt(CURRENT_LIST_ID, -1)

    /** Saves the item as the current one and as its category's resume entry. */
    @JvmStatic fun saveCurrentItem(item: Item3) {
        // All three keys are written on every call. The per-category entry is the one
        // getPrevListId and getNextListId read back.
        PrefsHelper.putInt(CURRENT_CATEGORY_ID, item.categoryId)
        PrefsHelper.putInt(CURRENT_LIST_ID, item.listId)
        PrefsHelper.putInt(CATEGORY_LIST_ID + item.categoryId, item.listId)
    }

    /** Comma-separated ids of the shown categories; empty (the default) shows them all. */
    @JvmStatic fun getCategorySelection(): String = PrefsHelper.getString(CATEGORY_SELECTION, "")

    /** The list id to resume the category at when category mode steps back into it. */
    @JvmStatic fun getPrevListId(categoryId: Int): Int = PrefsHelper.getInt(CATEGORY_LIST_ID + categoryId, -1)

    /** The list id to resume the category at when category mode steps on into it. */
    @JvmStatic fun getNextListId(categoryId: Int): Int = getPrevListId(categoryId)

    /** Whether the index lies inside the bookmark list. */
    @JvmStatic fun isValidIndex(index: Int): Boolean = index >= 0 && index < BookmarkManager.items().size

    /** The saved position in the bookmark list. */
    @JvmStatic fun position(): Int = PrefsHelper.getInt(ITEM_POSITION, 0)

    /**
     * No range check is made here; isValidIndex tests a position against the bookmark list.
     */
    @JvmStatic fun setItemPosition(position: Int) = PrefsHelper.putInt(ITEM_POSITION, position)

    /** The study-list index of the item at the saved bookmark position. */
    @JvmStatic fun itemIndex(): Int = BookmarkManager.mapIndex(position())

    /**
     * Until a type is saved, the id of Type.Default is returned.
     */
    @JvmStatic fun userType(): Int = PrefsHelper.getInt(USER_TYPE, Type.Default.id())

    /** Id of the item last saved by [save], or null. */
    @JvmStatic fun getLastItemId(): Int? =
        PrefsHelper.getInt(LAST_ITEM_ID, -1).takeIf { it != -1 }

    /** Records a newly shown item of a place and screen; it counts towards the interval review. */
    @JvmStatic fun save(place: String, screenName: String, item: Item3) {
        // An item id of -1 would read back as null from getLastItemId, because -1 also marks
        // "none".
        PrefsHelper.putInt(LAST_ITEM_ID, item.id)
        // getCurrentItem matches the part after the slash against the resumed activity's simple
        // class name.
        PrefsHelper.putString(LAST_ITEM_SCREEN, "$place/$screenName")
        // Every call counts, even when the same item is saved again.
        ReviewCounter.add()
    }

    /** Screen ("place/screen") of the last saved item. */
    internal fun lastItemScreen(): String? = PrefsHelper.getString(LAST_ITEM_SCREEN, null)

    /** The content-list mode; [UserManager.CategoryMode] lists and cycles by category. */
    @JvmStatic fun getListMode(): Int = PrefsHelper.getInt(LIST_MODE, 0)

    @JvmStatic fun setListMode(mode: Int) = PrefsHelper.putInt(LIST_MODE, mode)

    @JvmStatic fun setGuideEnabledSetting(enabled: Boolean) = PrefsHelper.putBoolean(GUIDE_ENABLED, enabled)

    /**
     * The guide stays off until a setting turns it on.
     */
    @JvmStatic fun isGuideShowSetting(): Boolean = PrefsHelper.getBoolean(GUIDE_ENABLED, false)

    @JvmStatic fun isGuideDismissed(): Boolean = PrefsHelper.getBoolean(GUIDE_DISMISSED, false)

    @JvmStatic fun isAutoSkipSetting(): Boolean = PrefsHelper.getBoolean(AUTO_SKIP, false)

    @JvmStatic fun setAutoSkip(enabled: Boolean) = PrefsHelper.putBoolean(AUTO_SKIP, enabled)

    /** A right answer extends the run of right answers. */
    @JvmStatic fun extendCombo() = PrefsHelper.putInt(SKIP_COMBO, PrefsHelper.getInt(SKIP_COMBO, 0) + 1)

    /** A wrong answer ends the run. */
    @JvmStatic fun resetCombo() = PrefsHelper.putInt(SKIP_COMBO, 0)

    /** The run of right answers, as shown beside the result. */
    @JvmStatic fun getComboText(): CharSequence = "${PrefsHelper.getInt(SKIP_COMBO, 0)} COMBO"

    @JvmStatic fun isGuideShown(): Boolean = PrefsHelper.getBoolean(SKIP_GUIDE_SHOWN, false)

    @JvmStatic fun markGuideShown() = PrefsHelper.putBoolean(SKIP_GUIDE_SHOWN, true)
}
