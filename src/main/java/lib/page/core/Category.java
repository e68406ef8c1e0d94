package lib.page.core;

import android.database.Cursor;

/** A categories row. */
public class Category {
	private final int id;

	public Category(Cursor cursor) {
		// Reads the cursor's current row; a missing id column throws IllegalArgumentException.
		id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
	}

	public int getId() {
		return id;
	}
}
