package lib.page.core;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * HistoryRecorder, StudyQueue and ActivityTracker are singletons that Robolectric keeps while it
 * reuses a sandbox across tests; this hands them the database of the running test and forgets the
 * earlier tests' queue and activity.
 */
public final class DataTestSupport {
	private DataTestSupport() {
	}

	public static void freshState() throws Exception {
		HistoryRecorder recorder = HistoryRecorder.INSTANCE;
		((DatabaseHelper) get(recorder, "dbHelper")).close();
		set(recorder, "dbHelper", new DatabaseHelper(AppManager.getConstants().DATABASE_NAME,
				AppManager.getConstants().DATABASE_VERSION));
		// These are cleared so the next getCurrentItem loads from the new database rather than
		// from earlier tests' items.
		for (String name : new String[] {"prevItem", "current", "nextItem"}) {
			set(recorder, name, null);
		}
		((Map<?, ?>) get(recorder, "categoryMap")).clear();
		((Map<?, ?>) get(recorder, "typeNames")).clear();
		// Categories are reloaded from the new database after both maps are cleared.
		recorder.loadSelectedCategories();
		Field resumed = ActivityTracker.class.getDeclaredField("resumed");
		resumed.setAccessible(true);
		// The field is static, so the target is null.
		resumed.set(null, null);
		StudyQueue.get().finishPreview();
		StudyQueue.setReviewing(false);
	}

	/**
	 * Only HistoryRecorder fields are looked up, so set and get work only on the recorder.
	 */
	private static Field field(String name) throws Exception {
		Field f = HistoryRecorder.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private static void set(Object target, String name, Object value) throws Exception {
		field(name).set(target, value);
	}

	private static Object get(Object target, String name) throws Exception {
		return field(name).get(target);
	}
}
