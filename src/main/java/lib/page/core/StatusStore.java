package lib.page.core;

import lib.wordbit.data.data3.Item3;

/**
 * Per-category resume item ids.
 */
public final class StatusStore {
	private static final StatusStore INSTANCE = new StatusStore();
	private static final String SAVED_ITEM = "SAVED_ITEM_";

	public static StatusStore getInstance() {
		return INSTANCE;
	}

	/** The saved item id of the category, or -1. */
	public int getSavedItemId(int categoryId) {
		// Each category has its own key, e.g. category 5 reads "SAVED_ITEM_5"; a category never
		// saved gives -1.
		return PrefsHelper.getInt(SAVED_ITEM + categoryId, -1);
	}

	/** Saves the item as its category's resume item; null saves nothing. */
	public void updateItem(Item3 item) {
		if (item != null) {
			// Overwrites the category's earlier resume item, so only the latest one is kept.
			PrefsHelper.putInt(SAVED_ITEM + item.getCategoryId(), item.getId());
		}
	}
}
