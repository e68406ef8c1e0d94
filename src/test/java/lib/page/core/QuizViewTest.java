package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lib.wordbit.MainActivity2;
import lib.wordbit.R;
import lib.wordbit.learning.LearningFragment;

/** The quiz area of the learning screen in mode "quiz", used as the user would. */
@RunWith(RobolectricTestRunner.class)
public class QuizViewTest {
	/**
	 * All four choice buttons in screen order; choices() keeps only the shown ones, so normal
	 * difficulty yields three.
	 */
	private static final int[] CHOICES = {R.id.quiz_choice1, R.id.quiz_choice2, R.id.quiz_choice3, R.id.quiz_choice4};
	private MainActivity2 activity;
	private LearningFragment fragment;

	@Before
	public void setUp() throws Exception {
		DataTestSupport.freshState();
		// The mode is set before the activity is built, so that the first screen it shows is
		// already the quiz.
		LanguageSettings.instance.setLearningMode("quiz");
		activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
		fragment = (LearningFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
		settle();
	}

	/** Lets the question binding (a background task) and the main-thread work it posts finish. */
	private void settle() throws InterruptedException {
		// The sleep gives the background binding real time to run, and each idle then runs what it
		// posted to the main looper; this is about 300 ms in all.
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return this.<TextView>view(id).getText().toString();
	}

	/**
	 * isShown is true only when the view and every ancestor are visible, so a view inside a hidden
	 * screen counts as not shown.
	 */
	private boolean shown(int id) {
		return view(id).isShown();
	}

	private List<Button> choices() {
		List<Button> list = new ArrayList<>();
		for (int id : CHOICES) {
			if (shown(id)) list.add(view(id));
		}
		return list;
	}

	/** Taps the choice that reads [meaning], or with right false one that does not. */
	private void answer(String meaning, boolean right) throws InterruptedException {
		for (Button b : choices()) {
			if (b.getText().toString().equals(meaning) == right) {
				b.performClick();
				settle();
				return;
			}
		}
		// If no shown button fits, the test fails here instead of going on without an answer.
		throw new AssertionError("no such choice");
	}

	private void click(int id) throws InterruptedException {
		view(id).performClick();
		settle();
	}

	@Test
	public void showsAQuestionWithChoicesForTheCurrentItem() throws Exception {
		assertTrue(shown(R.id.layout_quiz_type_4x1));
		assertFalse(shown(R.id.screen_quiz_result3));
		// With the switch off, the question is the word and the choices are meanings.
		assertEquals("child", text(R.id.quiz_text_question));
		List<String> texts = new ArrayList<>();
		for (Button b : choices()) texts.add(b.getText().toString());
		assertEquals(3, texts.size());
		assertTrue(texts.contains("아이"));

		// Harder asks with four choices; the switch asks for the word of the meaning.
		click(R.id.button_difficulty);
		assertTrue(shown(R.id.icon_difficulty_hard));
		assertFalse(shown(R.id.icon_difficulty_normal));
		assertEquals(4, choices().size());
		click(R.id.button_switch);
		assertEquals("아이", text(R.id.quiz_text_question));
		// With the switch on, the choices are words, so the right one is "child".
		answer("child", true);
		assertTrue(shown(R.id.icon_user_answer_right));
	}

	@Test
	public void rightAndWrongAnswersShowTheResultAndNextAsksTheNextItem() throws Exception {
		answer("아이", true);
		assertTrue(shown(R.id.screen_quiz_result3));
		assertTrue(shown(R.id.icon_user_answer_right));
		assertFalse(shown(R.id.icon_user_answer_wrong));
		assertEquals("child", text(R.id.quiz_text_main_content_right));
		assertEquals("아이", text(R.id.quiz_text_main_mean3));
		// With no voice type set, the first pronunciation is shown.
		assertEquals("[tʃaɪld]", text(R.id.quiz_text_tts3));
		assertEquals("1 COMBO", text(R.id.quiz_text_combo_right));

		click(R.id.quiz_button_next3);
		assertFalse(shown(R.id.screen_quiz_result3));
		assertEquals("go", text(R.id.quiz_text_question));

		// A British voice shows the second pronunciation.
		LanguageSettings.instance.setVoiceType("uk");
		// The voice was set before this answer, and the result screen shows the British
		// pronunciation.
		answer("가다", false);
		assertTrue(shown(R.id.icon_user_answer_wrong));
		assertFalse(shown(R.id.icon_user_answer_right));
		assertEquals("go", text(R.id.quiz_text_main_content_right));
		assertEquals("[ɡəʊ]", text(R.id.quiz_text_tts3));
		// A wrong answer sets the combo back to zero.
		assertEquals("0 COMBO", text(R.id.quiz_text_combo_right));

		// A tap on the result screen goes on as well.
		click(R.id.screen_quiz_result3);
		assertEquals("hot", text(R.id.quiz_text_question));
	}

	@Test
	public void favouriteTogglesTheBookmarkOfTheAnsweredItem() throws Exception {
		// Taken before answering, so it is the id of the item the result screen and the favourite
		// button refer to.
		int id = fragment.getCurrentItem().getId();
		answer("아이", true);
		click(R.id.button_favorite_quiz);
		// The first tap adds the bookmark under user "local" and the second removes it; the
		// button's selected state follows each time.
		assertTrue(BookmarkManager.isBookmarked("local", id));
		assertTrue(view(R.id.button_favorite_quiz).isSelected());
		click(R.id.button_favorite_quiz);
		assertFalse(BookmarkManager.isBookmarked("local", id));
		assertFalse(view(R.id.button_favorite_quiz).isSelected());
	}

	@Test
	public void autoSkipCheckboxGoesOnByItselfAndItsHintShowsOnce() throws Exception {
		answer("아이", true);
		click(R.id.quiz_layout_check_skip);
		assertTrue(this.<CheckBox>view(R.id.quiz_check_skip_simple_right).isChecked());
		assertTrue(AppSettings.isAutoSkipSetting());
		click(R.id.quiz_icon_drag_handle_right);
		assertTrue(shown(R.id.quiz_layout_detail_content3));
		assertTrue(shown(R.id.quiz_guide_check_skip_simple_right));
		assertTrue(text(R.id.quiz_detail_word).contains("2. 자식"));
		click(R.id.quiz_button_report_error);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorReportDialog);
		// Dismissed so that later checks of the latest dialog do not find this one.
		ShadowDialog.getLatestDialog().dismiss();

		click(R.id.quiz_button_next3);
		answer("가다", true);
		assertTrue(shown(R.id.screen_quiz_result3));
		// Advancing the main looper by the auto-skip delay runs the posted skip; settle then lets
		// the next question bind.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseQuizResultView.AUTO_SKIP_DELAY_MS));
		settle();
		assertEquals("hot", text(R.id.quiz_text_question));

		answer("뜨거운", true);
		click(R.id.quiz_icon_drag_handle_right);
		// The hint under the checkbox appeared on the first opening of the details and stays
		// hidden on later ones.
		assertFalse(shown(R.id.quiz_guide_check_skip_simple_right));
	}

	@Test
	public void quizModeDialogSwitchesToFillInTheBlank() throws Exception {
		click(R.id.button_quiz_mode);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		dialog.findViewById(R.id.layout_blank).performClick();
		// The choice in the dialog takes effect only on OK, so both taps are needed before
		// settling.
		dialog.findViewById(R.id.button_ok).performClick();
		settle();
		assertEquals(activity.getString(R.string.quiz_type_blank), text(R.id.button_quiz_mode));
		assertTrue(shown(R.id.layout_quiz_type_spelling));
		assertEquals("아이", text(R.id.quiz_text_spelling_question));
		// The first letter, then one blank per remaining letter: "child" has five letters, so "c"
		// and four blanks.
		assertEquals("c _ _ _ _", text(R.id.quiz_text_spelling_blank));

		// Surrounding spaces and a capital letter still count as right.
		this.<EditText>view(R.id.quiz_edit_spelling).setText(" Child ");
		click(R.id.quiz_button_spelling_check);
		assertTrue(shown(R.id.icon_user_answer_right));
	}

	@Test
	public void orderingPatternIsAnsweredWordByWordWithDeleteAndHint() throws Exception {
		// Item 4 is an ordering-pattern item; it is shown directly instead of stepping through the
		// list.
		fragment.mController.showItem(HistoryRecorder.INSTANCE.itemAt(4));
		settle();
		assertTrue(shown(R.id.layout_quiz_type_ordering_pattern));
		assertEquals("나는 ~할 거야", text(R.id.text_question_ordering_pattern));
		List<Button> chips = new ArrayList<>();
		ViewGroup rows = view(R.id.layout_example_rows_ordering_pattern);
		// The chips are laid out in rows, which are flattened here to count and find them.
		for (int r = 0; r < rows.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(r);
			for (int c = 0; c < row.getChildCount(); c++) chips.add((Button) row.getChildAt(c));
		}
		assertEquals(4, chips.size());

		Button going = null;
		for (Button chip : chips) if (chip.getText().toString().equals("going")) going = chip;
		// A placed chip is disabled so it cannot be used twice; delete takes its word back and
		// enables it again.
		going.performClick();
		assertEquals("going", text(R.id.text_user_answer_ordering_pattern));
		assertFalse(going.isEnabled());
		click(R.id.button_delete_ordering_pattern);
		assertEquals("", text(R.id.text_user_answer_ordering_pattern));
		assertTrue(going.isEnabled());

		going.performClick();
		// The hint drops the wrong word "going" and puts the first right word in its place.
		click(R.id.button_hint_ordering_pattern);
		assertEquals("I'm", text(R.id.text_user_answer_ordering_pattern));
		click(R.id.button_hint_ordering_pattern);
		click(R.id.button_hint_ordering_pattern);
		assertEquals("I'm going to", text(R.id.text_user_answer_ordering_pattern));
		assertFalse(shown(R.id.screen_quiz_result3));
		// The fourth hint completes the pattern, which counts as a right answer; the result shows
		// the whole pattern, including "~".
		click(R.id.button_hint_ordering_pattern);
		assertTrue(shown(R.id.icon_user_answer_right));
		assertEquals("I'm going to ~", text(R.id.quiz_text_main_content_right));
	}
}
