package lib.page.core;

import android.database.Cursor;

/** One study-list entry (a mapping row). */
public class ListItem {
	public final int listId;
	public final int itemId;
	public final int categoryId;
	public final int position;

	public ListItem(Cursor cursor) {
		listId = cursor.getInt(cursor.getColumnIndexOrThrow("list_item_id"));
		// The item id comes from new_item_id, while ItemDetail reads item_id.
		itemId = cursor.getInt(cursor.getColumnIndexOrThrow("new_item_id"));
		categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("category_id"));
		position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
	}
}
