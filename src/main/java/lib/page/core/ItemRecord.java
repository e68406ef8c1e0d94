package lib.page.core;

import android.database.Cursor;

/** A records row: the learn level and view count of one list entry. */
public class ItemRecord {
	public final int listId;
	public final int level;
	public final int viewCount;

	public ItemRecord(Cursor cursor) {
		listId = cursor.getInt(cursor.getColumnIndexOrThrow("list_item_id"));
		level = cursor.getInt(cursor.getColumnIndexOrThrow("level"));
		viewCount = cursor.getInt(cursor.getColumnIndexOrThrow("view_count"));
	}
}
