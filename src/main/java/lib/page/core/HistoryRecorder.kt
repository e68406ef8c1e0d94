/*
 * Holds one shared current item read from the database through DatabaseHelper, with cached
 * previous and next neighbours, and answers item and category lookups. Initialisation opens the
 * helper, then loads the shown categories (which sets firstCategoryId), the category map and the
 * type names. Moves go item by item through selectAdjacent or, in category mode, round the shown
 * categories using an index kept in PrefsHelper and per-category list ids from AppSettings.
 * Assigning currentItem saves the item to AppSettings and drops both cached neighbours, so they
 * are re-queried around it. Most members lock on the object, and query methods close their cursor
 * before returning.
 */
package lib.page.core

import android.database.SQLException
import lib.wordbit.data.data3.Item3
import java.util.Locale
import java.util.NoSuchElementException

/** 아이템과 카테고리를 DB 에서 조회하고 현재/이전/다음 아이템 이동을 관리한다. */
object HistoryRecorder {

    /**
     * Every category in the table, regardless of selection; loadAllCategories refills it on each
     * call.
     */
    private val allCategories = ArrayList<Category>()
    /**
     * Assigned once in init, before any query runs.
     */
    private var dbHelper: DatabaseHelper

    /** 카테고리 보여질 목록 */
    private val categories = ArrayList<Category>()

    /** 이전 아이템 */
    private var prevItem: Item3? = null
    /** 현재 아이템 */
    private var current: Item3? = null
    /** 다음 아이템 */
    private var nextItem: Item3? = null
    /** 카테고리 값들 */
    private var categoryMap: HashMap<Int, CategoryInfo> = HashMap()
    /** 타입 명 */
    private var typeNames: HashMap<Int, String> = HashMap()
    /** 첫번째 카테고리 아이디 */
    private var firstCategoryId = 0

    /**
     * Order matters: the helper must exist before the loads, and loadSelectedCategories sets
     * firstCategoryId, which later fallbacks use. If the selection yields no category,
     * categories[0] throws and the object cannot initialise.
     */
    init {
        dbHelper = DatabaseHelper(AppManager.getConstants().DATABASE_NAME, AppManager.getConstants().DATABASE_VERSION)
        loadSelectedCategories()
        loadCategoryMap()
        loadTypeNames()
    }

    /**
     * 저장된 카테고리와 목록 위치로 현재 아이템을 불러온다.
     * 찾지 못하면 첫번째 카테고리의 첫 아이템을 사용한다.
     */
    @Synchronized
    fun loadCurrentItem(): Item3? {
        // The saved category and list position pick the item. findItem already falls back to that
        // category's first list entry, and only if that also finds nothing is the first item of
        // the first shown category used. The cached neighbours are not cleared here.
        val categoryId = AppSettings.getCurrentCategoryId()
        Logger.log("JDOE_NEXT", "CATE_ID :: $categoryId")
        current = findItem(categoryId, AppSettings.getCurrentListId())
        if(current == null) {
            current = findFirstItem()
        }
        return current
    }

    @get:Synchronized
    val nearestItem: Item3?
        get() {
            // Resumes from the item saved for the first shown category, but wraps to that
            // category's first item when the saved id is its last id. With a last id of 120, a
            // saved 120 gives the first item instead. The current item is not changed.
            var id = StatusStore.getInstance().getSavedItemId(firstCategoryId)
            if (dbHelper.getLastItemId(firstCategoryId) == id) {
                id = -1
            }
            val cursor = if (id == -1) {
                dbHelper.selectFirstItemOfCategory(firstCategoryId)
            } else {
                dbHelper.selectItemById(id)
            }
            var newItem: Item3? = null
            if (cursor.count > 0) {
                cursor.moveToFirst()
                newItem = Item3(cursor)
            }
            cursor.close()
            return newItem
        }

    @Synchronized
    fun findFirstItem(): Item3? {
        val cursor = dbHelper.selectFirstItemOfCategory(firstCategoryId)
        var newItem: Item3? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            newItem = Item3(cursor)
        }
        cursor.close()
        return newItem
    }

    /**
     * 현재 아이템을 리턴한다.
     */
    @get:Synchronized
    var currentItem: Item3?
        get() {
            // Loads lazily on first read, from the saved position.
            if (current == null) loadCurrentItem()
            return current
        }
        @Synchronized
        set(item) {
            // A null assignment is ignored, leaving the current item and its neighbours as they
            // were.
            item?.let {
                current = it

                // Clearing the neighbours makes hasPrevItem and hasNextItem query again around the
                // new item.
                prevItem = null
                nextItem = null

                AppSettings.saveCurrentItem(it)
            }
        }

    fun getCategoryName(id: Int): String {
        // The map is reloaded only when it is empty. An unknown id or a missing name throws
        // NullPointerException through the !! operators.
        if( categoryMap.size == 0 ){ loadCategoryMap() }
        return categoryMap[id]!!.getName()!!
    }

    fun getCategoryDesc(id: Int): String {
        if( categoryMap.size == 0 ){ loadCategoryMap() }
        return categoryMap[id]!!.getDesc()!!
    }

    /**
     * 목록에서 Item 을 찾는다.
     */
    @Synchronized
    fun findItem(categoryId: Int, listId: Int): Item3? {
        // Looks up the exact category and list position; when no row matches, it retries with the
        // category's first list id. Any exception is swallowed, so a failed query returns whatever
        // was read before the failure, usually null.
        var item: Item3? = null
        try {
            var cursor = dbHelper.selectItem(categoryId, listId)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                item = Item3.fromCursor(cursor)
                cursor.close()
            } else {
                cursor.close()
                cursor = dbHelper.selectItem(categoryId, dbHelper.getFirstListId(categoryId))
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    item = Item3.fromCursor(cursor)
                }
                cursor.close()
            }
        } catch (e: SQLException) {
            // 조회 실패 시 찾은 아이템(없으면 null)을 리턴한다.
        } catch (e: Throwable) {
        }
        return item
    }

    /**
     * 목록에서 아이템을 찾는다.
     */
    @Synchronized
    fun lookupItem(id: Int): Item3? {
        val cursor = dbHelper.selectItemById(id)
        var newItem: Item3? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            newItem = Item3(cursor)
        }
        cursor.close()
        return newItem
    }

    /**
     * 카테고리 목록에서 listId 아이템까지의 개수
     */
    @Synchronized
    fun countItemsBefore(id: Int, listId: Int): Int {
        // Counts rows of the category's list up to and including the one whose id equals listId,
        // which gives its 1-based position: with ids 5, 8, 9 and listId 8 the result is 2. If
        // listId never matches, the full row count is returned; a read error stops counting at the
        // rows reached so far.
        val cursor = dbHelper.selectListItems(id)
        var cnt = 0
        try {
            while (cursor.moveToNext()) {
                cnt++
                if (listId == cursor.getInt(cursor.getColumnIndexOrThrow(Item3.COLUMN_ID))) {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cursor.close()

        return cnt

    }

    @Synchronized
    fun hasItems(): Boolean {
        return dbHelper.hasItems()
    }

    @Synchronized
    fun resetSkipFlags() {
        // Clears the skip flag on every item, then empties the shown categories. Category
        // navigation needs loadCategories to run again before it can index the list.
        dbHelper.writableDatabase.execSQL("update items set skip_flag=0")
        clearCategories()
    }

    /**
     * 리스트 목록 ID 로 아이템의 SKIP_FLAG 를 변경
     */
    @Synchronized
    fun setSkipFlag(skipFlag: Int, listItemId: Int) {
        val db = dbHelper.writableDatabase

        // The list item id is turned into an item id through the mapping table, so only the mapped
        // item is updated. Both numbers are placed directly into the SQL text.
        val sql =
            "UPDATE items SET skip_flag = $skipFlag WHERE id = (SELECT new_item_id FROM mapping WHERE mapping.list_item_id = $listItemId)"
        db.execSQL(String.format(Locale.US, sql))
    }

    /**
     * 현재 아이템을 초기화 또는 첫 아이템으로 변경 한다.
     */
    @Synchronized
    fun resetToFirstItem(): Item3? {
        // Unlike the currentItem setter, this does not save the new item to AppSettings; it only
        // clears the cached neighbours.
        current = queryFirstItem()
        prevItem = null
        nextItem = null
        return current
    }

    /**
     * 카테고리 로딩
     */
    @Synchronized
    fun loadCategories(selection: String): List<Category> {
        // Cleared first, so the list holds only rows of this selection.
        categories.clear()

        val cur = dbHelper.selectCategories(selection)
        if(cur.count > 0) {
            while (cur.moveToNext()) {
                val ct = Category(cur)
                categories.add(ct)
            }
        }
        cur.close()

        // The first row sets firstCategoryId; an empty result throws IndexOutOfBoundsException
        // here.
        firstCategoryId = categories[0].getId()

        return categories
    }

    fun loadSelectedCategories(): List<Category>
            = loadCategories(AppSettings.getCategorySelection())

    /**
     * 카테고리 로딩
     */
    @Synchronized
    private fun loadCategoryMap(): Map<Int, CategoryInfo> {
        // Rows whose id or CategoryInfo cannot be read are skipped. Existing entries are never
        // removed, only overwritten by id.
        val cur = dbHelper.selectCategoryInfos()
        if(cur.count > 0) {
            while (cur.moveToNext()) {
                try {
                    val id = cur.getInt(cur.getColumnIndexOrThrow("id"))
                    categoryMap[id] = CategoryInfo(cur)
                } catch (e: Exception) {
                    continue
                }
            }
        }
        cur.close()
        return categoryMap
    }

    @Synchronized
    private fun loadTypeNames(): Map<Int, String> {
        // Maps each type id to the text of its type column, skipping rows that cannot be read.
        val cur = dbHelper.selectTypes()
        if(cur.count > 0) {
            while (cur.moveToNext()) {
                try {
                    val id   = cur.getInt(cur.getColumnIndexOrThrow("id"))
                    val name = cur.getString(cur.getColumnIndexOrThrow("type"))
                    typeNames[id] = name
                } catch (e: Exception) {
                    continue
                }
            }
        }
        cur.close()
        return typeNames
    }

    /**
     * Returns the list held here, so later loads and clears change what callers see.
     */
    fun getCategories(): ArrayList<Category> = categories

    fun clearCategories() {
        categories.clear()
    }

    fun getRowCount(category: Int) = dbHelper.countRows(category)

    fun getTypeName(id: Int): String {
        // Reloads only when the map is empty; an unknown id throws NullPointerException.
        if( typeNames.size == 0 ){ loadTypeNames() }
        return typeNames[id]!!
    }

    fun countByCategory(category: Int): Int = dbHelper.countByCategory(category)

    @Synchronized
    fun findCategory(n: Int): Category {
        // Requeries every category on each call and scans linearly. An unmatched id falls back to
        // the first category, and an empty table throws.
        loadAllCategories()
        var category = allCategories[0]
        for(i in allCategories.indices) {
            if( allCategories[i].getId() == n ) {
                category = allCategories[i]
                break
            }
        }
        return category
    }

    @Synchronized
    fun loadAllCategories(): List<Category> {
        // Because the list is cleared first, the size check always passes and the table is read on
        // every call.
        allCategories.clear()
        if(allCategories.size == 0) {
            val cursor = dbHelper.selectAllCategories()
            if(cursor.count > 0) {
                while (cursor.moveToNext()) {
                    allCategories.add(Category(cursor))
                }
            }
            cursor.close()
        }
        return allCategories
    }

    @Synchronized
    fun queryFirstItem(): Item3? {
        // Reads the first row of selectInitialItem without touching the current item;
        // resetToFirstItem relies on this.
        val cursor = dbHelper.selectInitialItem()
        var newItem: Item3? = null
        if(cursor.count > 0) {
            cursor.moveToFirst()
            newItem = Item3(cursor)
        }
        cursor.close()
        return newItem
    }

    @Synchronized
    fun findItemByListId(listItemId: Int): Item3? {
        val cursor = dbHelper.selectItemByListId(listItemId)
        var newItem: Item3? = null
        if(cursor.count > 0) {
            cursor.moveToFirst()
            newItem = Item3(cursor)
        }
        cursor.close()
        return newItem
    }

    @Synchronized
    fun findItemByPair(listId: Int, itemId: Int): Item3? {
        val cursor = dbHelper.selectItemByPair(listId, itemId)
        var newItem: Item3? = null
        if(cursor.count > 0) {
            cursor.moveToFirst()
            newItem = Item3(cursor)
        }
        cursor.close()
        return newItem
    }

    fun findNextItemAfter(mItem: Item3): Item3? {
        // Reads the neighbour after mItem without locking and without changing the current item or
        // the cache.
        val cursor = dbHelper.selectAdjacent(DatabaseHelper.Direction.NEXT, mItem)
        var newItem: Item3? = null
        if(cursor.count > 0) {
            cursor.moveToFirst()
            newItem = Item3.fromCursor(cursor)
        }
        cursor.close()
        return newItem
    }

    /**
     * 연관된 [ItemRecord] 를 찾는다.
     */
    @Synchronized
    fun loadRecord(listId: Int): ItemRecord? {
        val cursor = dbHelper.selectRecord(listId)
        var newItemRecord: ItemRecord? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            newItemRecord = ItemRecord(cursor)
        }
        cursor.close()
        return newItemRecord
    }

    @Synchronized
    fun loadItemDetail(itemId: Int): ItemDetail? {
        val cursor = dbHelper.selectItemDetail(itemId)
        var newDetail: ItemDetail? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            newDetail = ItemDetail(cursor)
        }
        cursor.close()
        return newDetail
    }

    @Synchronized
    fun resetDatabase() {
        val db = dbHelper.writableDatabase
        dbHelper.resetTables(db)
    }

    // 인덱스 부터 개수만큼 아이템을 가져온다.
    @Synchronized
    fun loadItemRange(index: Int, size: Int): List<Item3> {
        // Collects every row selectRange returns for index and size; loadListItemRange maps the
        // same query to ListItem.
        val cur = dbHelper.selectRange(index, size)
        val list: MutableList<Item3> = ArrayList()
        while (cur.moveToNext()) {
            list.add(Item3(cur))
        }
        cur.close()
        return list
    }

    @Synchronized
    fun loadListItemRange(index: Int, size: Int): List<ListItem> {
        val cur = dbHelper.selectRange(index, size)
        val list: MutableList<ListItem> = ArrayList()
        while (cur.moveToNext()) {
            list.add(ListItem(cur))
        }
        cur.close()
        return list
    }

    /**
     * The neighbour is cached: a found one is reused until the setter or resetToFirstItem clears
     * it, while a missing one is queried again on each call. Without a current item nothing is
     * queried and the answer is false. This method takes no lock itself; prevItem calls it while
     * holding the lock.
     */
    fun hasPrevItem(): Boolean {
        if (prevItem == null) {
            val item = current
            val cur = if (item != null) dbHelper.selectAdjacent(DatabaseHelper.Direction.PREV, item) else null
            if (cur?.count ?: 0 > 0) {
                cur?.moveToFirst()
                prevItem = Item3(cur!!)
            }
            cur?.close()
        }
        return prevItem != null
    }

    @Synchronized
    fun prevItem(): Item3? {
        // At the start of the list this throws NoSuchElementException; otherwise the setter saves
        // the neighbour and clears the cache.
        if (!hasPrevItem()) throw NoSuchElementException()
        currentItem = prevItem
        return currentItem
    }

    @Synchronized
    fun prevCategoryItem(): Item3? {
        // The stored index wraps backwards: with 3 categories, index 0 becomes 2, as does an index
        // beyond the shown categories.
        var cateIdx = PrefsHelper.getInt("CURRENT_CATEGORY_INDEX", 0) - 1
        if(cateIdx == -1 || cateIdx >= categories.size) {
            cateIdx = categories.size - 1
        }

        // The category's previous list id comes from AppSettings.
        val cId = categories[cateIdx].getId()
        val lId = AppSettings.getPrevListId(cId)
        Logger.log("JDOE_MOVE", "PREV :: $cId , $lId")
        val item = findItem(cId, lId)
        // When that finds nothing, the fallback is the first item of the first shown category, not
        // of cId.
        currentItem = item ?: findFirstItem()

        // The index is stored only after the move, so the next call steps on from it.
        PrefsHelper.putInt("CURRENT_CATEGORY_INDEX", cateIdx)
        return current
    }

    @get:Synchronized
    val allItemCount: Int
        get() {
            // Counts by opening a cursor over all items and reading its row count.
            val cur = dbHelper.selectAllItems()
            val cnt = cur.count
            cur.close()
            return cnt
        }

    /**
     * Same caching as hasPrevItem, applied to the following neighbour.
     */
    fun hasNextItem(): Boolean {
        if (nextItem == null) {
            val item = current
            val cur = if (item != null) dbHelper.selectAdjacent(DatabaseHelper.Direction.NEXT, item) else null
            if (cur?.count ?: 0 > 0) {
                cur?.moveToFirst()
                nextItem = Item3(cur!!)
            }
            cur?.close()
        }
        return nextItem != null
    }

    @Synchronized
    operator fun next(): Item3? {
        if( !hasNextItem() ) throw NoSuchElementException()
        currentItem = nextItem
        return currentItem
    }

    @Synchronized
    fun nextCategoryItem(): Item3? {

        // The stored index wraps forward: with 3 categories, index 2 becomes 3 and then 0. An
        // empty category list makes categories[0] throw.
        var cateIdx = PrefsHelper.getInt("CURRENT_CATEGORY_INDEX", 0) + 1
        if(cateIdx >= categories.size) {
            cateIdx = 0
        }

        val cId = categories[cateIdx].getId()
        val lId = AppSettings.getNextListId(cId)
        val item = findItem(cId, lId)
        // Falls back to the first item of the first shown category when the saved list position
        // finds nothing.
        currentItem = item ?: findFirstItem()

        PrefsHelper.putInt("CURRENT_CATEGORY_INDEX", cateIdx)
        return current
    }

    @Synchronized
    fun searchItems(keyword: String): List<Item3> {
        val list = ArrayList<Item3>()
        val cur = dbHelper.search(keyword)
        if(cur.count > 0) {
            while (cur.moveToNext()) {
                list.add(Item3(cur, 1))
            }
        }
        cur.close()
        return list
    }

    @Synchronized
    fun advanceNext(): Item3? {
        // Category mode cycles round the shown categories. Otherwise the next neighbour is taken,
        // and next throws NoSuchElementException at the end of the list. The resulting item is
        // then passed to StatusStore.
        val item = if( LanguageSettings.isCategoryMode() ) {
            nextCategoryItem()
        } else {
            next()
        }
        StatusStore.getInstance().updateItem(item)
        return item
    }

    @Synchronized
    fun advancePrev(): Item3? {
        // Mirror of advanceNext, moving backward.
        val item = if( LanguageSettings.isCategoryMode() ) {
            prevCategoryItem()
        } else {
            prevItem()
        }
        StatusStore.getInstance().updateItem(item)
        return item
    }

    @Synchronized
    fun findFirstItemOf(categoryId: Int): Item3? {
        // First row of the category's items, or null when it has none.
        val cursor = dbHelper.selectByCategory(categoryId)
        var item: Item3? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            item = Item3(cursor)
        }
        cursor.close()
        return item
    }

    @Synchronized
    fun loadAllListItems(): List<ListItem> {
        val cur = dbHelper.selectAllListItems()
        val list: MutableList<ListItem> = ArrayList()
        while (cur.moveToNext()) {
            list.add(ListItem(cur))
        }
        cur.close()
        return list
    }

    @Synchronized
    fun getItemsExcluding(
        exceptItem: Item3,
        limit: Int,
    ): MutableList<Item3> {
        // Collects every row that selectItemsExcept returns for exceptItem and limit.
        val cursor = dbHelper.selectItemsExcept(exceptItem, limit)
        val list: MutableList<Item3> = ArrayList()
        while (cursor.moveToNext()) {
            list.add(Item3(cursor))
        }
        cursor.close()
        return list
    }

    /** The item at [index] of the whole study list, or null when there is none. */
    @Synchronized
    fun itemAt(index: Int): Item3? = if (index < 0) null else loadItemRange(index, 1).firstOrNull()

    /** Makes a random item of the whole list current and returns it. */
    @Synchronized
    fun randomItem(): Item3? {
        // When the drawn position matches no row, null is returned while the setter ignores it, so
        // the previous current item stays.
        val item = itemAt(RandomHelper.nextInt(allItemCount))
        currentItem = item
        return item
    }

    /** A random entry of the first shown category. */
    @Synchronized
    fun randomCategoryItem(): Item3? {
        // Unlike randomItem, this leaves the current item unchanged; the cursor jumps to a drawn
        // row position.
        val cursor = dbHelper.selectByCategory(firstCategoryId)
        var item: Item3? = null
        if (cursor.count > 0) {
            cursor.moveToPosition(RandomHelper.nextInt(cursor.count))
            item = Item3(cursor)
        }
        cursor.close()
        return item
    }

    @Synchronized
    fun getItemById(id: Int): Item3? {
        // Runs the same query as lookupItem.
        val cursor = dbHelper.selectItemById(id)
        var newItem: Item3? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            newItem = Item3(cursor)
        }
        cursor.close()
        return newItem
    }

}
