package lib.page.core;

import android.database.Cursor;

/** A categories row. */
public class Category {
	private final int id;
	private final String name;

	public Category(Cursor cursor) {
		id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
		name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
