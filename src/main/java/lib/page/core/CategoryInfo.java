package lib.page.core;

import android.database.Cursor;

/** Name and description of a category. */
public class CategoryInfo {
	private final String name;
	private final String desc;

	public CategoryInfo(Cursor cursor) {
		// Both columns must exist or IllegalArgumentException is thrown; a NULL cell gives null.
		name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
		desc = cursor.getString(cursor.getColumnIndexOrThrow("description"));
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}
}
