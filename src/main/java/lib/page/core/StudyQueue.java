package lib.page.core;

import java.util.LinkedList;

import lib.wordbit.data.data3.Item3;

/**
 * The preview-session queue. While it runs, the items pushed into it bound the study range: the
 * newest push is {@link #first()}, the session's oldest item {@link #last()}, so positions run
 * downward from first to last. Callbacks run on the main thread.
 */
public final class StudyQueue {
	/** Outcome of {@link #fetch}: onReady() when items are ready, onUnavailable() when none are. */
	public interface Listener {
		void onReady();

		void onUnavailable();
	}

	/**
	 * Outcome of {@link #execute}: onPending() applies the pending item, onNotPending() finishes the
	 * session.
	 */
	public interface Task {
		void onPending();

		void onNotPending();
	}

	private static final StudyQueue INSTANCE = new StudyQueue();
	/**
	 * Static and outside the synchronized state, so it is read and written without the queue's
	 * lock.
	 */
	private static boolean reviewing;

	private final LinkedList<Item3> items = new LinkedList<>();
	private boolean active;
	private boolean pending;

	public static StudyQueue get() {
		return INSTANCE;
	}

	/** Whether the next delivered item is to be pushed onto the running queue. */
	public static boolean isReviewing() {
		return reviewing;
	}

	public static void setReviewing(boolean value) {
		reviewing = value;
	}

	/**
	 * Makes sure the shown categories are loaded (they are cleared by a skip-flag reset), then calls
	 * onReady(), or onUnavailable() when no category can be loaded.
	 */
	public static void fetch(final Listener listener) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				boolean ready;
				// A failure to read or load categories counts as unavailable and is not passed on.
				try {
					// The selected categories are loaded only when none are held yet.
					ready = !HistoryRecorder.INSTANCE.getCategories().isEmpty()
							|| !HistoryRecorder.INSTANCE.loadSelectedCategories().isEmpty();
				} catch (RuntimeException e) {
					ready = false;
				}
				if (ready) {
					listener.onReady();
				} else {
					listener.onUnavailable();
				}
			}
		});
	}

	/** Calls onPending() while a pushed item waits for the preview game, else onNotPending(). */
	public static void execute(final Task task) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				// Checked on the main thread when the runnable runs, not when execute is called.
				if (INSTANCE.hasPending()) {
					task.onPending();
				} else {
					task.onNotPending();
				}
			}
		});
	}

	public static void runOnMain(Runnable runnable) {
		MainThreadRunner.post("", runnable, 0);
	}

	public synchronized boolean isRunning() {
		// An active queue with no items does not count as running.
		return active && !items.isEmpty();
	}

	/** Pushes the item as the newest of the session; null is ignored. */
	public synchronized void pushItem(Item3 item) {
		if (item != null) {
			// The newest push goes to the front, so last() stays the session's oldest item.
			items.addFirst(item);
			// Every push sets this; only clearPending or finishPreview clear it.
			pending = true;
		}
	}

	public synchronized void setActive(boolean value) {
		active = value;
	}

	/** The newest item; NoSuchElementException when empty. */
	public synchronized Item3 first() {
		return items.getFirst();
	}

	/** The session's oldest item; NoSuchElementException when empty. */
	public synchronized Item3 last() {
		return items.getLast();
	}

	/** Running, and not walked past its start (positions still run downward from first to last). */
	public synchronized boolean canMove() {
		// isRunning is checked first, so getFirst and getLast never meet an empty list. This is
		// false once the newest position drops below the oldest, e.g. first at 3 and last at 5.
		return isRunning() && items.getFirst().position() >= items.getLast().position();
	}

	public synchronized boolean hasPending() {
		return pending;
	}

	/** The pending item has been taken by the preview game. */
	public synchronized void clearPending() {
		pending = false;
	}

	/** Ends the session and empties the queue. */
	public synchronized void finishPreview() {
		// Clears all three fields, so isRunning and hasPending both read false afterwards.
		active = false;
		pending = false;
		items.clear();
	}
}
