package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.wordbit.data.data3.Item3;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
	@Before
	public void setUp() throws Exception {
		// Every test starts from fresh data, so bookmarks and counts do not carry over.
		DataTestSupport.freshState();
	}

	@Test
	public void bookmarkAnItemAndRemoveIt() {
		Item3 tea = HistoryRecorder.INSTANCE.itemAt(6);
		String user = UserManager.Current.getUserId();
		// toggle returns true when it adds and false when it removes; bookmarks are kept per user.
		assertTrue(BookmarkManager.toggle(tea));
		assertTrue(BookmarkManager.isBookmarked(user, tea.getId()));
		assertFalse(BookmarkManager.isBookmarked("other", tea.getId()));
		assertTrue(BookmarkManager.toggle(HistoryRecorder.INSTANCE.itemAt(2)));

		// The bookmark list maps its positions to study-list indexes for itemAt.
		assertTrue(AppSettings.isValidIndex(1));
		assertFalse(AppSettings.isValidIndex(2));
		// Positions follow the order of bookmarking, not study-list order: position 0 maps to tea
		// at index 6, and position 1 maps to index 2.
		assertEquals(tea.getId(), HistoryRecorder.INSTANCE.itemAt(BookmarkManager.mapIndex(0)).getId());
		AppSettings.setItemPosition(1);
		assertEquals(2, AppSettings.itemIndex());

		assertFalse(BookmarkManager.toggle(tea));
		assertFalse(BookmarkManager.isBookmarked(user, tea.getId()));
		assertEquals(1, BookmarkManager.items().size());
	}

	@Test
	public void intervalReviewIsDueAtTheThresholdAndRestartsWhenCleared() {
		Item3 item = HistoryRecorder.INSTANCE.itemAt(0);
		// Saving threshold minus one times is not enough; the save that reaches the threshold
		// makes the review due.
		for (int i = 1; i < ReviewCounter.threshold(); i++) {
			AppSettings.save("main", "MainActivity2", item);
		}
		assertFalse(ReviewCounter.isAutoDue());
		AppSettings.save("main", "MainActivity2", item);
		assertTrue(ReviewCounter.isAutoDue());
		// Each save also records the item as the last one.
		assertEquals(Integer.valueOf(item.getId()), AppSettings.getLastItemId());

		ReviewCounter.setShown(true);
		// Marking the review shown keeps it due, and clearing the flag resets the count to 0.
		assertTrue(ReviewCounter.isAutoDue());
		ReviewCounter.setShown(false);
		assertEquals(0, ReviewCounter.count());
	}

	@Test
	public void errorsInTheSourceOrInOnNextReachOnErrorOnEverySubscription() {
		final List<String> events = new ArrayList<>();
		Subscriber<String> subscriber = new Subscriber<String>() {
			@Override
			public void onNext(String item) {
				// An empty item throws inside onNext, to check that such a throw reaches onError.
				if (item.isEmpty()) {
					throw new IllegalStateException("empty");
				}
				events.add(item);
			}

			@Override
			public void onError(Throwable e) {
				events.add("error " + e.getMessage());
			}

			@Override
			public void onCompleted() {
				events.add("done");
			}
		};
		Observable<String> failing = Observable.create(s -> {
			throw new IllegalArgumentException("source");
		});
		Observable.<String>create(s -> {
			s.onNext("a");
			s.onCompleted();
		}).subscribe(subscriber);
		failing.subscribe(subscriber);
		// A second subscription gets its own onError, so one failure does not end the subscriber
		// for later subscriptions.
		failing.subscribe(subscriber);
		Observable.<String>create(s -> {
			s.onNext("");
			s.onCompleted();
		}).subscribe(subscriber);
		// Neither failure is followed by "done"; the throw in onNext ends that subscription with
		// onError.
		assertEquals(List.of("a", "done", "error source", "error source", "error empty"), events);
	}
}
