package lib.page.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import lib.wordbit.MainActivity2;
import lib.wordbit.R;
import lib.wordbit.data.data3.Item3;
import lib.wordbit.learning.LearningFragment;
import lib.wordbit.learning.cover.CoverLearningFragment;

/** The learning screen as a user meets it: started through MainActivity2 on the shipped data. */
@RunWith(RobolectricTestRunner.class)
public class LearningScreenTest {
	/**
	 * This is a shared singleton; freshState in setUp resets the data it serves.
	 */
	private final HistoryRecorder recorder = HistoryRecorder.INSTANCE;
	private ActivityController<MainActivity2> controller;
	private LearningFragment fragment;
	private View root;

	@Before
	public void setUp() throws Exception {
		DataTestSupport.freshState();
		// The theme picked by an earlier test is cleared, so each test picks its own.
		ThemeResources.resetTheme();
		Injector.takeRegistered();
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	private void start() throws InterruptedException {
		controller = Robolectric.buildActivity(MainActivity2.class).setup();
		settle();
		// After a mode change the container holds a new fragment, so the fragment and its root
		// must be looked up again.
		findFragment();
	}

	private void findFragment() {
		fragment = (LearningFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container_main);
		root = fragment.requireView();
	}

	/** Runs the background work of the beans and what it posts back to the main thread. */
	private static void settle() throws InterruptedException {
		// Eight rounds of idling and a 15 ms sleep give background work about 120 ms to post back.
		// The final idle runs whatever the last sleep let it post.
		for (int i = 0; i < 8; i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(15);
		}
		shadowOf(getMainLooper()).idle();
	}

	/** Chooses an entry as the word list does in category mode. */
	private void choose(int index) throws InterruptedException {
		recorder.setCurrentItem(recorder.itemAt(index));
		// CURRENT redraws the item just set on the recorder without moving.
		fragment.subscribeCategory(WordCardPresenter.Move.CURRENT);
		settle();
	}

	private void click(int id) throws InterruptedException {
		root.findViewById(id).performClick();
		settle();
	}

	private String text(int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private boolean shown(int id) {
		// isShown is false when any ancestor is hidden, not only the view itself.
		return root.findViewById(id).isShown();
	}

	private static void visibleTexts(View view, List<String> out) {
		// A hidden view hides its whole subtree, so its children are skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				visibleTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void startShowsTheCurrentItemWithActionBarAndLearnLevels() throws Exception {
		start();
		Item3 first = recorder.getCurrentItem();
		assertEquals("child", text(R.id.text_main_word));
		// The meaning view may hold several lines; only the first is compared with the first
		// meaning.
		assertEquals(first.getWordData().getMeanList().get(0), text(R.id.text_mean_word).split("\n")[0]);
		assertEquals("noun", text(R.id.text_grammer_word));
		assertTrue(shown(R.id.card_word));
		assertFalse(shown(R.id.card_sentence) || shown(R.id.card_pattern) || shown(R.id.card_elementary));
		assertFalse(shown(R.id.layout_detail_word));
		assertEquals("Everyday Words", text(R.id.text_category));
		// The count is the item's position within its category and the category size.
		assertEquals("1 / 6", text(R.id.text_category_count));
		assertTrue(shown(R.id.learnlevel_buttons) && shown(R.id.button_learned));
		assertTrue(shown(R.id.button_next) && shown(R.id.button_setting));
		assertFalse(shown(R.id.button_quiz));
		assertEquals(first, fragment.getCurrentItem());
	}

	@Test
	public void aModeChangeShowsTheScreenOfTheSavedMode() throws Exception {
		start();
		LanguageSettings.instance.setLearningMode("cover");
		EventDispatcher.getDefault().post(new ModeChangedEvent());
		settle();
		findFragment();
		assertTrue(fragment instanceof CoverLearningFragment);
		assertEquals("child", text(R.id.text_main_word));

		LanguageSettings.instance.setLearningMode("quiz");
		EventDispatcher.getDefault().post(new ModeChangedEvent());
		settle();
		findFragment();
		assertTrue(shown(R.id.layout_quiz));
		assertFalse(shown(R.id.scroll_card) || shown(R.id.learnlevel_buttons));
	}

	@Test
	public void eachItemTypeShowsItsCardWithItsData() throws Exception {
		start();
		choose(3);
		assertTrue(shown(R.id.card_sentence));
		assertFalse(shown(R.id.card_word));
		assertEquals("How are you doing?", text(R.id.text_main_sentence));
		assertEquals(recorder.itemAt(3).getWordData().getInformation(), text(R.id.text_information));

		choose(4);
		assertTrue(shown(R.id.card_pattern));
		assertEquals("I'm going to ~", text(R.id.text_main_pattern));
		assertEquals(recorder.itemAt(4).getWordData().getForm(), text(R.id.text_pattern_form));
		click(R.id.button_more_pattern);
		assertEquals(recorder.itemAt(4).getWordData().getShortForm(), text(R.id.text_short_form_pattern));
		assertTrue(shown(R.id.text_reminder_pattern));

		choose(5);
		assertTrue(shown(R.id.card_elementary));
		assertFalse(shown(R.id.card_pattern));
		assertEquals(recorder.itemAt(5).getWordData().getMeanList().get(0), text(R.id.text_mean_elementary));
		// Item 5 is the last of the six in this category.
		assertEquals("6 / 6", text(R.id.text_category_count));
	}

	@Test
	public void nextAndPreviousMoveThroughTheList() throws Exception {
		start();
		click(R.id.button_prev);
		// Before the first item the presenter says there is none and stays.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("child", text(R.id.text_main_word));

		click(R.id.button_next);
		click(R.id.button_next);
		assertEquals("hot", text(R.id.text_main_word));
		// Two NEXT moves from the first item land on the third of six.
		assertEquals("3 / 6", text(R.id.text_category_count));
		click(R.id.button_prev);
		assertEquals("go", text(R.id.text_main_word));
		assertEquals("go", fragment.getCurrentItem().getContent());
	}

	@Test
	public void wordCardOpensAndClosesItsDetailAndSwitchesExampleType() throws Exception {
		start();
		click(R.id.button_more_word);
		assertTrue(shown(R.id.layout_detail_word));
		assertEquals("Close", text(R.id.text_more_word));
		View example = root.findViewById(R.id.item_example1);
		TextView mean = example.findViewById(R.id.text_mean);
		ItemDataWord.Example data = recorder.getCurrentItem().getWordData().getExampleList().get(0);
		assertEquals(data.getText(), ((TextView) example.findViewById(R.id.text_example)).getText().toString());
		assertTrue(mean.isShown());

		// The other example type puts a cover over each meaning, and tapping the example reveals
		// it.
		click(R.id.btn_switch_example_type);
		assertFalse(mean.isShown());
		assertTrue(example.findViewById(R.id.text_example_cover).isShown());
		example.performClick();
		assertTrue(mean.isShown());

		// The chosen type is kept for the next word.
		click(R.id.button_next);
		// NEXT closes the detail, but the example type chosen above stays.
		assertFalse(shown(R.id.layout_detail_word));
		click(R.id.button_more_word);
		assertFalse(mean.isShown());
		click(R.id.button_more_word);
		assertFalse(shown(R.id.layout_detail_word));
		assertEquals("More", text(R.id.text_more_word));
	}

	@Test
	public void learnLevelButtonsMarkTheItemAndTheMarkIsKept() throws Exception {
		start();
		int id = recorder.getCurrentItem().getId();
		// Only one level button is selected at a time; the later tap wins and is stored as the
		// level.
		click(R.id.button_uncertain);
		click(R.id.button_learned);
		assertTrue(root.findViewById(R.id.button_learned).isSelected());
		assertFalse(root.findViewById(R.id.button_uncertain).isSelected());
		assertEquals(PanelBase.LEARNED, PanelBase.levelOf(id));
		assertEquals(1, PanelBase.countByLevel(PanelBase.LEARNED));

		click(R.id.button_next);
		assertFalse(root.findViewById(R.id.button_learned).isSelected());
		click(R.id.button_prev);
		assertTrue(root.findViewById(R.id.button_learned).isSelected());
		// The activity is rebuilt to show that the level outlives it.
		controller.pause().stop().destroy();
		start();
		assertTrue(root.findViewById(R.id.button_learned).isSelected());
	}

	@Test
	public void beginnerGuideOpensAndClosesAndItsBubbleFollows() throws Exception {
		recorder.setCurrentItem(recorder.itemAt(5));
		start();
		// The TTS prompt comes with the first elementary item and counts its show.
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt instanceof RunnableDialog && prompt.isShowing());
		// Showing the prompt once raises its stored count to 1.
		assertEquals(1, PrefsHelper.getInt(RunnableDialog.KEY_COUNT, 0));
		prompt.findViewById(R.id.button_ok).performClick();
		assertFalse(prompt.isShowing());

		assertTrue(shown(R.id.layout_beginner_guide) && shown(R.id.layout_bubble_beginner_guide));
		assertFalse(shown(R.id.layout_beginner_guide_open));
		click(R.id.layout_beginner_guide);
		assertTrue(shown(R.id.layout_beginner_guide_open));
		assertEquals(((ElementaryData) recorder.itemAt(5).getData()).getWord(), text(R.id.text_beginner_guide_word));
		assertFalse(shown(R.id.layout_beginner_guide) || shown(R.id.layout_bubble_beginner_guide));
		// Opening the guide is stored in the settings.
		assertTrue(AppSettings.isGuideShowSetting());

		click(R.id.layout_beginner_guide_open);
		assertTrue(shown(R.id.layout_bubble_beginner_guide));
		assertFalse(shown(R.id.layout_beginner_guide_open));
	}

	@Test
	public void openGuideShowsTheWordOfEachBoundItem() throws Exception {
		recorder.setCurrentItem(recorder.itemAt(5));
		start();
		click(R.id.layout_beginner_guide);
		// The open guide follows the item on screen, and it is still open after the activity is
		// rebuilt.
		choose(10);
		click(R.id.button_next);
		assertEquals("apple", text(R.id.text_beginner_guide_word));

		controller.pause().stop().destroy();
		start();
		assertEquals("apple", text(R.id.text_beginner_guide_word));
	}

	@Test
	public void everyInfoboxTypeRenders() throws Exception {
		start();
		click(R.id.button_more_word);
		View container = root.findViewById(R.id.container_word_infobox);
		// Only these item indices are checked.
		for (int index : new int[] {0, 1, 2, 6, 7, 8, 12, 13}) {
			choose(index);
			Item3 item = recorder.itemAt(index);
			List<String> texts = new ArrayList<>();
			visibleTexts(container, texts);
			String all = String.join("|", texts);
			for (InfoboxEntry entry : item.getWordData().getInfoboxList()) {
				String where = item.getContent() + "/" + entry.getType();
				// Titles and contents must each fill a whole text view.
				assertTrue(where, texts.contains(entry.getTitle()));
				if (entry.getContent() != null) {
					assertTrue(where, texts.contains(entry.getContent()));
				}
				for (InfoboxEntry row : entry.getItems()) {
					// A row shows its content, or its part when the content is null.
					String shownText = row.getContent() != null ? row.getContent() : row.getPart();
					if ("antonym".equals(entry.getType())) {
						// Antonym rows are shown as the item's word, " ↔ ", then the antonym.
						shownText = item.getContent() + " ↔ " + shownText;
					}
					// Row texts are checked as substrings of all joined texts, since a row may
					// share its view with other text.
					assertTrue(where + ": " + shownText, all.contains(shownText));
				}
			}
		}
	}

	@Test
	public void themeSetInSettingsRestylesTheScreen() throws Exception {
		// theme2 gives the light action bar colour, and theme1 the dark one.
		LanguageSettings.instance.setThemeName("theme2");
		start();
		View actionBar = root.findViewById(R.id.layout_actionbar);
		int light = root.getResources().getColor(R.color.actionbar_light);
		int dark = root.getResources().getColor(R.color.actionbar_dark);
		assertEquals(light, ((ColorDrawable) actionBar.getBackground()).getColor());
		int lightText = ((TextView) root.findViewById(R.id.text_main_word)).getCurrentTextColor();

		LanguageSettings.instance.setThemeName("theme1");
		// Pausing and resuming applies the theme saved in the meantime.
		controller.pause().resume();
		assertEquals(dark, ((ColorDrawable) actionBar.getBackground()).getColor());
		assertNotEquals(lightText, ((TextView) root.findViewById(R.id.text_main_word)).getCurrentTextColor());

		LanguageSettings.instance.setThemeName("random");
		// With "random", clearing the current theme makes the resume pick again. The test accepts
		// any known theme whose action bar colour matches its darkness.
		ThemeResources.resetTheme();
		controller.pause().resume();
		assertTrue(ThemeResources.themeNames.containsValue(ThemeResources.currentTheme));
		assertEquals(ThemeResources.isDarkTheme() ? dark : light, ((ColorDrawable) actionBar.getBackground()).getColor());
	}
}
