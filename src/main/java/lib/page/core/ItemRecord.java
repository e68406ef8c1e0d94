package lib.page.core;

import android.database.Cursor;

/** A records row of one list entry. */
public class ItemRecord {
	public final int listId;

	public ItemRecord(Cursor cursor) {
		// Reads list_item_id, the same column ListItem reads as listId.
		listId = cursor.getInt(cursor.getColumnIndexOrThrow("list_item_id"));
	}
}
