package lib.page.core

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import lib.wordbit.data.data3.Item3
import org.json.JSONObject

/**
 * The study database. Built on first open from the bundled asset [DATA_FILE]:
 * categories, type names, items (content data as JSON text) and the study list `mapping`, whose
 * `ord` runs 0, 1, 2 ... over the whole list in category order, so an item's position is also its
 * offset for [selectRange]. `records` and `details` hold per-entry records and item notes.
 */
class DatabaseHelper(name: String, version: Int) :
    SQLiteOpenHelper(AppContext.getContext(), name, null, version) {

    /**
     * The way selectAdjacent steps through list order.
     */
    enum class Direction { NEXT, PREV }

    override fun onCreate(db: SQLiteDatabase) {
        SCHEMA.forEach { db.execSQL(it) }
        fill(db)
    }

    /**
     * Any version change rebuilds everything from the asset, so skip flags and records do not
     * survive an upgrade.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = resetTables(db)

    /** Drops every table and builds them again from the bundled data: skip flags, records go. */
    fun resetTables(db: SQLiteDatabase) {
        // The drops must come first: the CREATE statements have no IF NOT EXISTS and would fail on
        // a table that is still there.
        TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    private fun fill(db: SQLiteDatabase) {
        // The whole asset is read into memory; a missing file or malformed JSON throws out of
        // onCreate.
        val text = AppContext.getContext().assets.open(DATA_FILE).bufferedReader().use { it.readText() }
        val root = JSONObject(text)
        val types = root.getJSONArray("types")
        // One transaction for every insert, so a failure part way leaves no half-filled tables.
        db.beginTransaction()
        try {
            for (t in 0 until types.length()) {
                // Type ids are the 1-based positions in the types array, which the indexOf + 1
                // lookup below relies on.
                db.insert("types", null, ContentValues().apply { put("id", t + 1); put("type", types.getString(t)) })
            }
            val typeNames = (0 until types.length()).map { types.getString(it) }
            val categories = root.getJSONArray("categories")
            // The ord counter runs across all categories, not per category: with 3 items in the
            // first category, the second one's items start at ord 3.
            var ord = 0
            for (c in 0 until categories.length()) {
                val category = categories.getJSONObject(c)
                db.insert("categories", null, ContentValues().apply {
                    put("id", c + 1); put("name", category.getString("name"))
                    put("description", category.getString("description")); put("ord", c)
                })
                val items = category.getJSONArray("items")
                for (i in 0 until items.length()) {
                    val item = items.getJSONObject(i)
                    val itemId = db.insert("items", null, ContentValues().apply {
                        // A type name missing from types gives indexOf -1, so type_id 0.
                        put("type_id", typeNames.indexOf(item.getString("type")) + 1)
                        put("content", item.getString("content"))
                        put("data", item.getJSONObject("data").toString())
                    })
                    db.insert("mapping", null, ContentValues().apply {
                        // The list id is FIRST_LIST_ID + ord (ord 0 gives 1001, ord 5 gives 1006);
                        // ord++ yields the old value, so both columns use the same ord.
                        put("list_item_id", FIRST_LIST_ID + ord); put("new_item_id", itemId)
                        put("category_id", c + 1); put("ord", ord++)
                    })
                    // The detail is optional; an item without one gets no details row.
                    if (item.has("detail")) {
                        db.insert("details", null, ContentValues().apply { put("item_id", itemId); put("note", item.getString("detail")) })
                    }
                }
            }
            // Without this call, endTransaction rolls back every insert.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Every argument is bound as text, because rawQuery takes only String bindings.
     */
    private fun query(sql: String, vararg args: Any): Cursor =
        readableDatabase.rawQuery(sql, args.map { it.toString() }.toTypedArray())

    /**
     * The first column of the first row, or -1 when there is no row.
     */
    private fun int(sql: String, vararg args: Any): Int =
        query(sql, *args).use { if (it.moveToFirst()) it.getInt(0) else -1 }

    /** Item id of the category's last list entry, or -1. */
    fun getLastItemId(categoryId: Int): Int =
        int("SELECT new_item_id FROM mapping WHERE category_id = ? ORDER BY ord DESC LIMIT 1", categoryId)

    /** List id of the category's first entry, or -1. */
    fun getFirstListId(categoryId: Int): Int =
        int("SELECT list_item_id FROM mapping WHERE category_id = ? ORDER BY ord LIMIT 1", categoryId)

    fun selectFirstItemOfCategory(categoryId: Int): Cursor =
        query("$ITEM_ROW WHERE m.category_id = ? ORDER BY m.ord LIMIT 1", categoryId)

    /**
     * If an item is mapped more than once, the entry first in list order is taken.
     */
    fun selectItemById(id: Int): Cursor = query("$ITEM_ROW WHERE i.id = ? ORDER BY m.ord LIMIT 1", id)

    fun selectItem(categoryId: Int, listId: Int): Cursor =
        query("$ITEM_ROW WHERE m.category_id = ? AND m.list_item_id = ?", categoryId, listId)

    /** The category's list ids, in list order, under the column [Item3.COLUMN_ID]. */
    fun selectListItems(categoryId: Int): Cursor =
        query("SELECT list_item_id AS ${Item3.COLUMN_ID} FROM mapping WHERE category_id = ? ORDER BY ord", categoryId)

    /**
     * Any row in items means the tables have been filled.
     */
    fun hasItems(): Boolean = int("SELECT 1 FROM items LIMIT 1") == 1

    /** The categories whose ids the comma-separated [selection] names; all for an empty one. */
    fun selectCategories(selection: String): Cursor {
        // Blank pieces are dropped, so "1, ,2" names categories 1 and 2, and "" or "," selects all
        // of them.
        val ids = selection.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (ids.isEmpty()) return selectAllCategories()
        // One placeholder per id, so the ids stay bound values rather than SQL text.
        val marks = ids.joinToString(",") { "?" }
        return query("SELECT * FROM categories WHERE id IN ($marks) ORDER BY ord", *ids.toTypedArray())
    }

    fun selectCategoryInfos(): Cursor = query("SELECT id, name, description FROM categories")

    fun selectTypes(): Cursor = query("SELECT id, type FROM types")

    fun countRows(category: Int): Int = countByCategory(category)

    fun countByCategory(category: Int): Int = int("SELECT COUNT(*) FROM mapping WHERE category_id = ?", category)

    fun selectAllCategories(): Cursor = query("SELECT * FROM categories ORDER BY ord")

    fun selectInitialItem(): Cursor = query("$ITEM_ROW ORDER BY m.ord LIMIT 1")

    fun selectItemByListId(listItemId: Int): Cursor = query("$ITEM_ROW WHERE m.list_item_id = ?", listItemId)

    fun selectItemByPair(listId: Int, itemId: Int): Cursor =
        query("$ITEM_ROW WHERE m.list_item_id = ? AND i.id = ?", listId, itemId)

    /** The nearest entry before or after the item in list order, passing over skipped items. */
    fun selectAdjacent(dir: Direction, item: Item3): Cursor = if (dir == Direction.NEXT) {
        // The item's position() is compared with ord, so it must be the item's list order. At
        // either end of the list there is no row.
        query("$ITEM_ROW WHERE m.ord > ? AND i.skip_flag = 0 ORDER BY m.ord LIMIT 1", item.position())
    } else {
        query("$ITEM_ROW WHERE m.ord < ? AND i.skip_flag = 0 ORDER BY m.ord DESC LIMIT 1", item.position())
    }

    fun selectRecord(listId: Int): Cursor = query("SELECT * FROM records WHERE list_item_id = ?", listId)

    fun selectItemDetail(itemId: Int): Cursor = query("SELECT * FROM details WHERE item_id = ?", itemId)

    /** [size] entries from list offset [index]. */
    fun selectRange(index: Int, size: Int): Cursor =
        query("$ITEM_ROW ORDER BY m.ord LIMIT CAST(? AS INTEGER) OFFSET CAST(? AS INTEGER)", size, index)

    fun selectAllItems(): Cursor = query("SELECT id FROM items")

    /** Entries whose content contains [keyword], with their category's name. */
    fun search(keyword: String): Cursor = query(
        "SELECT i.id AS id, i.type_id, i.content, i.data, m.list_item_id, m.new_item_id, m.category_id, " +
            "m.ord AS position, c.name AS category_name FROM mapping m JOIN items i ON i.id = m.new_item_id " +
            "JOIN categories c ON c.id = m.category_id WHERE i.content LIKE ? ORDER BY m.ord", "%$keyword%")

    fun selectByCategory(categoryId: Int): Cursor = query("$ITEM_ROW WHERE m.category_id = ? ORDER BY m.ord", categoryId)

    fun selectAllListItems(): Cursor =
        query("SELECT list_item_id, new_item_id, category_id, ord AS position FROM mapping ORDER BY ord")

    /** Up to [limit] random items of the same type as [except], other than it. */
    fun selectItemsExcept(except: Item3, limit: Int): Cursor = query(
        "$ITEM_ROW WHERE i.id <> ? AND i.type_id = ? ORDER BY RANDOM() LIMIT CAST(? AS INTEGER)",
        except.id, except.typeId, limit)

    companion object {
        const val DATA_FILE = "vocabulary.json"
        /** List ids are numbered from here, apart from item ids. */
        const val FIRST_LIST_ID = 1001

        // The shared select list: callers read i.id as id and ord as position.
        private const val ITEM_ROW = "SELECT i.id AS id, i.type_id, i.content, i.data, i.skip_flag, m.list_item_id, " +
            "m.new_item_id, m.category_id, m.ord AS position FROM mapping m JOIN items i ON i.id = m.new_item_id"

        // Every table resetTables drops; a table added to SCHEMA must also be listed here.
        private val TABLES = listOf("categories", "types", "items", "mapping", "records", "details")

        private val SCHEMA = listOf(
            "CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT, description TEXT, ord INTEGER NOT NULL)",
            "CREATE TABLE types (id INTEGER PRIMARY KEY, type TEXT NOT NULL)",
            "CREATE TABLE items (id INTEGER PRIMARY KEY, type_id INTEGER NOT NULL REFERENCES types(id), " +
                "content TEXT, data TEXT, skip_flag INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE mapping (list_item_id INTEGER PRIMARY KEY, new_item_id INTEGER NOT NULL REFERENCES items(id), " +
                "category_id INTEGER NOT NULL REFERENCES categories(id), ord INTEGER NOT NULL)",
            "CREATE TABLE records (list_item_id INTEGER PRIMARY KEY REFERENCES mapping(list_item_id))",
            "CREATE TABLE details (item_id INTEGER PRIMARY KEY REFERENCES items(id), note TEXT)",
        )
    }
}
