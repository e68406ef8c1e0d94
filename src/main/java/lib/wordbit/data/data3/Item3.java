package lib.wordbit.data.data3;

import android.database.Cursor;

import lib.page.core.ElementaryData;
import lib.page.core.ItemDataWord;

/**
 * One study item: an items row joined with its list entry (a mapping row), as DatabaseHelper's
 * item-row queries return it.
 */
public class Item3 {
	/** Column holding the list id in DatabaseHelper.selectListItems rows. */
	public static final String COLUMN_ID = "id";

	/** Item kinds; {@link #id()} is the types.id of each (1..4 in this order). */
	public enum Type {
		ELEMENTRY, WORD, SENTENCE, PATTERN;

		public int id() {
			// Ids are 1-based: ELEMENTRY is 1 and PATTERN is 4. Reordering the constants changes
			// every id.
			return ordinal() + 1;
		}

		public static Type of(int id) {
			// An id outside 1..4 throws ArrayIndexOutOfBoundsException.
			return values()[id - 1];
		}
	}

	private final int id;
	private final int typeId;
	private final int listId;
	private final int categoryId;
	private final int position;
	private final String content;
	private final String dataText;
	private String categoryName;
	private ItemDataWord data;

	public Item3(Cursor cursor) {
		// Every column is required. getColumnIndexOrThrow throws IllegalArgumentException for a
		// missing one.
		id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
		typeId = cursor.getInt(cursor.getColumnIndexOrThrow("type_id"));
		content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
		dataText = cursor.getString(cursor.getColumnIndexOrThrow("data"));
		// The list id comes from list_item_id, not from id.
		listId = cursor.getInt(cursor.getColumnIndexOrThrow("list_item_id"));
		categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("category_id"));
		position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
	}

	/** For search rows: with flag 1 the row also holds the category's name. */
	public Item3(Cursor cursor, int flag) {
		this(cursor);
		// Any other flag leaves categoryName null.
		if (flag == 1) {
			categoryName = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
		}
	}

	public static Item3 fromCursor(Cursor cursor) {
		return new Item3(cursor);
	}

	public int getId() {
		return id;
	}

	public Type getType() {
		// Throws for a type_id outside 1..4.
		return Type.of(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public String getContent() {
		return content;
	}

	/** The item's content data, parsed once; ElementaryData for elementary items. */
	public ItemDataWord getData() {
		// Parsed on the first call and kept, so later calls return the same object.
		if (data == null) {
			// Only ELEMENTRY items get ElementaryData, and every other type gets ItemDataWord.
			data = getType() == Type.ELEMENTRY ? new ElementaryData(dataText) : new ItemDataWord(dataText);
		}
		return data;
	}

	/** The same data seen as word data (meanings, pronunciations, infobox), for every type. */
	public ItemDataWord getWordData() {
		return getData();
	}

	/** Key that identifies the item in logs. */
	public String getKey() {
		// e.g. id 42 gives "item_42".
		return "item_" + id;
	}

	/** Index of the item's entry in the whole study list (mapping.ord). */
	public int position() {
		return position;
	}

	public int getListId() {
		return listId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	/** Set only for search results. */
	public String getCategoryName() {
		return categoryName;
	}

	@Override
	public String toString() {
		return "Item3(" + id + ", " + content + ")";
	}
}
