package lib.page.core;

import android.database.Cursor;

/** A details row: the longer note on one item. */
public class ItemDetail {
	public final int itemId;
	public final String note;

	public ItemDetail(Cursor cursor) {
		// getColumnIndexOrThrow fails at once if the query left out item_id or note.
		itemId = cursor.getInt(cursor.getColumnIndexOrThrow("item_id"));
		note = cursor.getString(cursor.getColumnIndexOrThrow("note"));
	}
}
