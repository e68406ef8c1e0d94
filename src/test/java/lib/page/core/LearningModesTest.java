package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import lib.wordbit.MainActivity2;
import lib.wordbit.R;
import lib.wordbit.delivery.review.ReviewActivity;
import lib.wordbit.learning.LearningFragment;
import lib.wordbit.learning.contentlist.BaseItemAdapter;
import lib.wordbit.learning.cover.CoverLearningFragment;

/** The learning-mode dialog, cover mode, the word list, the review screen and search, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class LearningModesTest {
	/**
	 * Kept so tearDown can destroy the activity; it stays null in a test that never starts one.
	 */
	private ActivityController<MainActivity2> controller;

	@Before
	public void setUp() throws Exception {
		DataTestSupport.freshState();
	}

	@After
	public void tearDown() {
		// Pausing, stopping and destroying the activity keeps its fragments and dialogs out of the
		// next test.
		if (controller != null) controller.pause().stop().destroy();
	}

	@Test
	public void changingTheModeShowsItsScreenAndCancelKeepsTheOld() {
		start();
		chooseMode(R.id.layout_cover, R.id.button_ok);
		assertTrue(fragment() instanceof CoverLearningFragment);

		// Cancel leaves both the saved mode and the shown screen as they were.
		chooseMode(R.id.layout_quiz, R.id.button_cancel);
		assertEquals("cover", LanguageSettings.INSTANCE.getLearningMode());
		assertTrue(fragment() instanceof CoverLearningFragment);

		chooseMode(R.id.layout_quiz, R.id.button_ok);
		assertFalse(fragment() instanceof CoverLearningFragment);
		assertEquals(View.VISIBLE, view(R.id.layout_quiz).getVisibility());
		assertEquals(View.GONE, view(R.id.scroll_card).getVisibility());

		// Random is a single mode: it shows the word card, not the quiz.
		chooseMode(R.id.layout_random, R.id.button_ok);
		assertTrue(LanguageSettings.INSTANCE.isSingleMode());
		assertEquals(View.VISIBLE, view(R.id.scroll_card).getVisibility());
		assertEquals(View.GONE, view(R.id.layout_quiz).getVisibility());

		chooseMode(R.id.layout_study, R.id.button_ok);
		assertEquals("study", LanguageSettings.INSTANCE.getLearningMode());
		// Study is not a single mode, but it still shows the word card.
		assertFalse(LanguageSettings.INSTANCE.isSingleMode());
		assertEquals(View.VISIBLE, view(R.id.scroll_card).getVisibility());
	}

	@Test
	public void coverModeHidesEachMeaningUntilTappedAndTalliesOnLeaving() {
		LanguageSettings.INSTANCE.setLearningMode("cover");
		start();
		View meaning = view(R.id.layout_mean_word);
		// The foreground is the cover over the meaning, and null means the meaning is revealed.
		assertNotNull(meaning.getForeground());

		meaning.performClick();
		assertNull(meaning.getForeground());

		click(R.id.button_next);
		assertEquals("go", fragment().getCurrentItem().getContent());
		// The same view is reused for the next item, and it is covered again.
		assertNotNull(meaning.getForeground());

		chooseMode(R.id.layout_study, R.id.button_ok);
		// Leaving cover mode removes the cover and reports a tally. Here one meaning was revealed
		// ("child") of the two that were shown ("child" and "go").
		assertNull(view(R.id.layout_mean_word).getForeground());
		TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals("You revealed 1 of the 2 covered meanings.", message.getText().toString());
	}

	@Test
	public void coverModeCoversSentenceAndPatternMeaningsToo() {
		LanguageSettings.INSTANCE.setLearningMode("cover");
		// Item 3 is a sentence item, and the item after it has a pattern meaning.
		HistoryRecorder.INSTANCE.setCurrentItem(HistoryRecorder.INSTANCE.itemAt(3));
		start();
		View sentence = view(R.id.text_explain);
		assertNotNull(sentence.getForeground());
		sentence.performClick();
		assertNull(sentence.getForeground());

		click(R.id.button_next);
		assertNotNull(view(R.id.text_mean_pattern).getForeground());
	}

	@Test
	public void wordListShowsItsCountAndJumpsToAnEntry() throws Exception {
		start();
		ContentListDialog dialog = openWordList();
		// The title holds the entry count once loading has finished.
		assertEquals("Word list (17)", dialog.getTextTitle().getText().toString());

		// Row 2 is the third entry, "hot".
		row(dialog.getListContent(), 2).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals("hot", fragment().getCurrentItem().getContent());
		assertEquals("hot", ((TextView) view(R.id.text_main_word)).getText().toString());
	}

	@Test
	public void dueIntervalReviewOpensTheReviewScreenWithTheMarkedItems() {
		PrefsHelper.putBoolean(LanguageSettings.REVIEW_AUTO, true);
		// The count is already at the threshold, so the first move makes the review due.
		PrefsHelper.putInt(ReviewCounter.REVIEW_COUNT, ReviewCounter.threshold());
		MainActivity2 main = start();
		int child = fragment().getCurrentItem().getId();
		// Only this item is marked, so the review screen must list exactly it.
		PanelBase.setLevel(child, PanelBase.UNKNOWN);

		click(R.id.button_next);
		Intent review = shadowOf(main).getNextStartedActivity();
		assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
		assertTrue(review.getBooleanExtra("interval_auto", false));

		ReviewActivity screen = Robolectric.buildActivity(ReviewActivity.class, review).setup().get();
		BaseItemAdapter list = screen.getAdapter();
		assertEquals(1, list.getItemCount());
		assertEquals(child, list.getItems().get(0).getId());
		// The empty-state container is hidden because the list has an entry.
		assertEquals(View.GONE, screen.binding.containerEmpty.getVisibility());
		assertEquals(0, ReviewCounter.count());
	}

	@Test
	public void reviewListsFavouritesAndNamesEachSourceWhenEmpty() {
		MainActivity2 main = start();
		click(R.id.button_review);
		ReviewActivity empty = Robolectric.buildActivity(ReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// An empty review names each source with a count of zero. The wrong-answer line stays
		// hidden here.
		assertEquals(View.VISIBLE, empty.binding.containerEmpty.getVisibility());
		assertEquals("Don't know: 0", empty.binding.emptyUnknown.getText().toString());
		assertEquals("Not sure: 0", empty.binding.emptyUncertain.getText().toString());
		assertEquals("Favourite: 0", empty.binding.emptyFavorite.getText().toString());
		assertEquals(View.GONE, empty.binding.emptyWrong.getVisibility());

		// Bookmarking the current item ("child") makes it the one favourite the review lists.
		click(R.id.button_bookmark);
		click(R.id.button_review);
		ReviewActivity screen = Robolectric.buildActivity(ReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(1, screen.getAdapter().getItemCount());
		assertEquals("child", screen.getAdapter().getItems().get(0).getContent());
	}

	@Test
	public void searchListsMatchesAndOpensThePickedOne() {
		start();
		click(R.id.button_search);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit_search)).setText("brea");
		idle();
		RecyclerView list = dialog.findViewById(R.id.list_search);
		assertEquals(1, list.getAdapter().getItemCount());
		View result = row(list, 0);
		assertEquals("breakfast", ((TextView) result.findViewById(R.id.text_content)).getText().toString());
		assertEquals("Food and Drink", ((TextView) result.findViewById(R.id.text_category)).getText().toString());

		result.performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals("breakfast", ((TextView) view(R.id.text_main_word)).getText().toString());
	}

	@Test
	public void randomModeShowsTheItemPickedInSearchOrTheWordList() throws Exception {
		LanguageSettings.INSTANCE.setLearningMode("random");
		start();
		click(R.id.button_search);
		Dialog search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.edit_search)).setText("brea");
		idle();
		row(search.findViewById(R.id.list_search), 0).performClick();
		idle();
		assertEquals("breakfast", fragment().getCurrentItem().getContent());

		// Random mode shows the picked entry rather than a random one. Row 0 of the word list is
		// "child".
		row(openWordList().getListContent(), 0).performClick();
		idle();
		assertEquals("child", fragment().getCurrentItem().getContent());
	}

	@Test
	public void componentNeedsItsModuleAndInjectsThePartsByType() {
		Context context = AppContext.getContext();
		try {
			// Building without an AppModule fails, and the message names the missing module.
			CoverLearningComponent.builder().build();
			fail();
		} catch (IllegalStateException expected) {
			assertTrue(expected.getMessage().contains("AppModule"));
		}
		try {
			// A null module is refused as soon as it is set.
			CoverLearningComponent.builder().setAppModule(null);
			fail();
		} catch (NullPointerException expected) {
		}
		try {
			// A factory that returns null makes createComponent throw.
			ComponentBuilder.createComponent(c -> null, context);
			fail();
		} catch (NullPointerException expected) {
		}

		CoverLearningFragment fragment = new CoverLearningFragment();
		((CoverLearningComponentApi) ComponentBuilder.createComponent(
				c -> CoverLearningComponent.builder().setAppModule(new AppModule(c)).build(), context)).injectInto(fragment);
		// The fields are filled with these concrete panel types.
		assertTrue(fragment.mLearnLevelButtons instanceof LearnLevelPanel);
		assertTrue(fragment.mWordSub instanceof WordCardPanel);
		assertNotNull(fragment.mNavigator);
		assertNotNull(fragment.mController);
		Injector.takeRegistered();
	}

	private MainActivity2 start() {
		controller = Robolectric.buildActivity(MainActivity2.class).setup();
		idle();
		return controller.get();
	}

	private LearningFragment fragment() {
		return (LearningFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container_main);
	}

	private View view(int id) {
		return fragment().requireView().findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
		idle();
	}

	private ContentListDialog openWordList() throws InterruptedException {
		click(R.id.button_wordlist);
		ContentListDialog dialog = (ContentListDialog) ShadowDialog.getLatestDialog();
		// The title holds "…" while the list loads. This polls up to 500 times, 10 ms apart (about
		// 5 s), and returns even if loading has not finished.
		for (int i = 0; i < 500 && dialog.getTextTitle().getText().toString().contains("…"); i++) {
			Thread.sleep(10);
			idle();
		}
		return dialog;
	}

	private void chooseMode(int row, int button) {
		click(R.id.button_change_mode);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(row).performClick();
		dialog.findViewById(button).performClick();
		idle();
	}

	private static View row(RecyclerView list, int position) {
		// Nothing lays the list out in this test, so it is measured and laid out at 480×2000 px. A
		// row outside that height has no view holder, and the call below would fail on null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static void idle() {
		ShadowLooper.idleMainLooper();
	}
}
