package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.wordbit.data.data3.Item3;

@RunWith(RobolectricTestRunner.class)
public class HistoryRecorderTest {
	/**
	 * This is a shared singleton, reset before each test through DataTestSupport.freshState.
	 */
	private final HistoryRecorder recorder = HistoryRecorder.INSTANCE;

	@Before
	public void setUp() throws Exception {
		DataTestSupport.freshState();
	}

	@Test
	public void firstStartLoadsFirstItemThenTheSavedOne() {
		// The expectations depend on the test database: 17 items in categories 1 to 3.
		Item3 first = recorder.getCurrentItem();
		assertEquals("child", first.getContent());
		assertEquals(Item3.Type.WORD, first.getType());
		assertEquals(1, first.getCategoryId());

		Item3 pattern = recorder.itemAt(10);
		recorder.setCurrentItem(pattern);
		assertEquals(pattern.getId(), recorder.loadCurrentItem().getId());

		// A saved pair that matches no entry falls back to the category's first entry.
		PrefsHelper.putInt(AppSettings.CURRENT_LIST_ID, 1);
		assertEquals("tea", recorder.loadCurrentItem().getContent());
	}

	@Test
	public void stepsThroughTheListAndThrowsPastEitherEnd() {
		List<String> seen = new ArrayList<>();
		seen.add(recorder.getCurrentItem().getContent());
		try {
			// Twenty steps exceed the list, so the loop ends through NoSuchElementException.
			for (int i = 0; i < 20; i++) {
				seen.add(recorder.advanceNext().getContent());
			}
		} catch (NoSuchElementException end) {
			// the end of the list
		}
		// The first item plus 16 successful advances makes 17.
		assertEquals(17, seen.size());
		assertEquals("bus", seen.get(16));
		assertEquals("go", seen.get(1));

		assertEquals("How long does it take to ~?", recorder.advancePrev().getContent());
		assertEquals("Where is the station?", recorder.advancePrev().getContent());
		// Two steps back from position 16 gives 14.
		assertEquals(14, recorder.getCurrentItem().position());
		// Each step saves the current item's id to StatusStore.
		assertEquals(recorder.getCurrentItem().getId(), StatusStore.getInstance().getSavedItemId(3));

		recorder.setCurrentItem(recorder.findFirstItem());
		try {
			recorder.advancePrev();
			fail();
		} catch (NoSuchElementException start) {
			// A failed step leaves the current item unchanged.
			assertEquals("child", recorder.getCurrentItem().getContent());
		}
	}

	@Test
	public void skipFlagsAreSteppedOverUntilReset() {
		recorder.getCurrentItem();
		Item3 go = recorder.itemAt(1);
		recorder.setSkipFlag(1, go.getListId());
		// The flagged item "go" is skipped in both directions.
		assertEquals("hot", recorder.advanceNext().getContent());
		assertEquals("child", recorder.advancePrev().getContent());

		recorder.resetSkipFlags();
		// resetSkipFlags also empties the loaded categories, so they must be reloaded before
		// stepping.
		assertTrue(recorder.getCategories().isEmpty());
		recorder.loadSelectedCategories();
		assertEquals("go", recorder.advanceNext().getContent());

		recorder.setSkipFlag(1, go.getListId());
		// resetDatabase clears the skip flag as well, and the item count stays at 17.
		recorder.resetDatabase();
		recorder.setCurrentItem(recorder.findFirstItem());
		assertEquals("go", recorder.advanceNext().getContent());
		assertEquals(17, recorder.getAllItemCount());
	}

	@Test
	public void categoryModeCyclesAndResumesEachCategory() {
		PrefsHelper.putInt(AppSettings.LIST_MODE, UserManager.CategoryMode.getId());
		assertTrue(LanguageSettings.INSTANCE.isCategoryMode());
		recorder.setCurrentItem(recorder.itemAt(8));
		// Item 8 belongs to category 2.
		assertEquals(2, recorder.getCurrentItem().getCategoryId());

		// In category mode each step moves to the next category, resumes where that category was
		// left, and wraps after the last one.
		assertEquals("good", recorder.advanceNext().getContent());
		assertEquals("actor", recorder.advanceNext().getContent());
		assertEquals("child", recorder.advanceNext().getContent());
		assertEquals("actor", recorder.advancePrev().getContent());
		// The index of the shown category is persisted under CURRENT_CATEGORY_INDEX.
		assertEquals(2, PrefsHelper.getInt("CURRENT_CATEGORY_INDEX", -1));

		// An index beyond the shown categories wraps to the last one instead of failing.
		PrefsHelper.putInt("CURRENT_CATEGORY_INDEX", 7);
		assertEquals("actor", recorder.advancePrev().getContent());

		PrefsHelper.putString(AppSettings.CATEGORY_SELECTION, "3, 2");
		// The selection "3, 2", with a space after the comma, still gives two categories, and the
		// first item comes from category 2 even though it is listed second.
		assertEquals(2, recorder.loadSelectedCategories().size());
		assertEquals(2, recorder.findFirstItem().getCategoryId());
	}

	@Test
	public void randomItemsComeFromTheListAndTheFirstCategory() {
		for (int i = 0; i < 10; i++) {
			Item3 item = recorder.randomItem();
			// A random item also becomes the current item.
			assertEquals(item.getId(), recorder.getCurrentItem().getId());
			assertEquals(1, recorder.randomCategoryItem().getCategoryId());
		}
		// Indexes outside 0 to 16 give null rather than an exception.
		assertNull(recorder.itemAt(17));
		assertNull(recorder.itemAt(-1));
	}

	@Test
	public void searchesCountsAndNames() {
		List<Item3> found = recorder.searchItems("tea");
		assertEquals(1, found.size());
		assertEquals("Food and Drink", found.get(0).getCategoryName());
		// "the" matches two entries, so the search matches substrings, not whole entries.
		assertEquals(2, recorder.searchItems("the").size());
		assertTrue(recorder.searchItems("zzz").isEmpty());

		assertEquals(6, recorder.countByCategory(1));
		assertEquals(5, recorder.getRowCount(3));
		assertEquals(3, recorder.loadAllCategories().size());
		assertEquals("Going Out", recorder.getCategoryName(3));
		assertEquals("Eating out and cooking", recorder.getCategoryDesc(2));
		assertEquals("Pattern", recorder.getTypeName(Item3.Type.PATTERN.id()));
		assertEquals(1, recorder.findCategory(9).getId());

		Item3 hot = recorder.itemAt(2);
		assertEquals(3, recorder.countItemsBefore(1, hot.getListId()));
		// An unknown negative list id counts the whole category, 6 items.
		assertEquals(6, recorder.countItemsBefore(1, -5));
		assertEquals(hot.getId(), recorder.findItemByPair(hot.getListId(), hot.getId()).getId());
		assertEquals(Item3.Type.SENTENCE, recorder.findNextItemAfter(hot).getType());
		assertNotNull(recorder.loadItemDetail(recorder.findFirstItem().getId()));
		assertNull(recorder.loadRecord(hot.getListId()));
		assertEquals(7, recorder.getItemsExcluding(hot, 10).size());
		assertFalse(recorder.getItemsExcluding(hot, 10).contains(hot));
	}
}
