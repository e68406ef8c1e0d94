package lib.wordbit.setting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lib.page.core.DataTestSupport;
import lib.page.core.LanguageSettings;
import lib.page.core.PermissionState;
import lib.page.core.QuizSettings;
import lib.page.core.ThemeResources;
import lib.page.core.TtsSettingsPanel;
import lib.wordbit.R;
import lib.wordbit.MainActivity2;

/**
 * Robolectric runs queued main-looper work only when the test idles the looper, so each step that
 * posts work is followed by idle().
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * JUnit makes a new instance for each test, so this activity is built and resumed before
     * setUp() runs freshState().
     */
    private final ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();

    @Before
    public void setUp() throws Exception {
        DataTestSupport.freshState();
    }

    private TtsSettingsPanel panel() {
        return controller.get().getPanel();
    }

    /**
     * recreate() rebuilds the activity, so the panel must be fetched again; views held from before
     * belong to the old one.
     */
    private TtsSettingsPanel restart() {
        controller.recreate();
        return panel();
    }

    /** Taps row [index] of the list in the dialog on top, then its done button. */
    private static void pick(int listId, int index) {
        // Lets the dialog's queued show run before it is read.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        row(dialog.findViewById(listId), index).performClick();
        dialog.findViewById(R.id.button_done).performClick();
        // The dismissal is posted too, so the looper must idle before the dialog is checked as
        // closed.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static View row(RecyclerView list, int index) {
        // A detached list has no rows; this lays it out 480 wide and at most 4000 tall. Any row
        // below that height gets no holder, and the next line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Starts the learning screen and opens [word] through its search, then leaves it for this screen. */
    private ActivityController<MainActivity2> learn(String word) {
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class).setup();
        shadowOf(getMainLooper()).idle();
        main.get().findViewById(R.id.button_search).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edit_search)).setText(word);
        // Lets the results follow the new text before row 0 is read.
        shadowOf(getMainLooper()).idle();
        row(search.findViewById(R.id.list_search), 0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(word, shownWord(main));
        // Stops the learning screen and resumes this one, as when this screen opens over it.
        main.pause().stop();
        controller.pause().resume();
        return main;
    }

    /** Back from this screen to the learning screen. */
    private void back(ActivityController<MainActivity2> main) {
        // This screen pauses first, then the stopped learning screen restarts, in the order of
        // going back.
        controller.pause();
        main.restart().start().resume();
        shadowOf(getMainLooper()).idle();
    }

    private static String shownWord(ActivityController<MainActivity2> main) {
        return ((TextView) main.get().findViewById(R.id.text_main_word)).getText().toString();
    }

    private static void next(ActivityController<MainActivity2> main) {
        main.get().findViewById(R.id.button_next).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String[] titles(int arrayId) {
        return controller.get().getResources().getStringArray(arrayId);
    }

    @Test
    public void engineAndAutoSoundFollowTheTapAndSurviveRestart() {
        TtsSettingsPanel p = panel();
        assertTrue(p.systemTtsRadio.isChecked());
        assertFalse(p.webTtsRadio.isChecked());
        // The starting auto-sound value is not fixed, so only its flip is checked.
        boolean auto = p.autoTtsToggle.isChecked();

        p.webTtsItem.performClick();
        p.autoTtsItem.performClick();
        assertTrue(p.webTtsRadio.isChecked());
        assertFalse(p.systemTtsRadio.isChecked());
        assertEquals(!auto, p.autoTtsToggle.isChecked());

        p = restart();
        assertTrue(p.webTtsRadio.isChecked());
        assertFalse(p.systemTtsRadio.isChecked());
        assertEquals(!auto, p.autoTtsToggle.isChecked());
        // The stored setting, not only the toggle, keeps the flip.
        assertEquals(!auto, LanguageSettings.INSTANCE.isAutoTts());

        p.systemTtsItem.performClick();
        p = restart();
        assertTrue(p.systemTtsRadio.isChecked());
        assertFalse(p.webTtsRadio.isChecked());
        // The engine row opens the system's voice settings, the install row a voice engine's installer.
        p.ttsSettingItem.performClick();
        // Each getNextStartedActivity() call takes the next started intent off the queue, so the
        // two checks see one intent each.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(controller.get()).getNextStartedActivity().getAction());
        p.installTtsItem.performClick();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void pickedVoiceTypeIsStoredSummarisedAndShownOnTheCard() {
        ActivityController<MainActivity2> main = learn("child");
        String[] voices = titles(R.array.titles_voice_type);
        // Before any pick the summary shows the first voice title.
        assertEquals(voices[0], panel().choiceVoiceSummary.getText().toString());

        panel().choiceVoiceItem.performClick();
        pick(R.id.list, 1);
        assertEquals(voices[1], panel().choiceVoiceSummary.getText().toString());
        // Row 1 stores "uk" and row 0 stores "us".
        assertEquals("uk", LanguageSettings.INSTANCE.getVoiceType());
        // Back on the learning screen the card shows the picked voice at once.
        back(main);
        // The two leading spaces are part of the expected text.
        assertEquals("  UK", ((TextView) main.get().findViewById(R.id.text_voice2_symbol_word)).getText().toString());
        main.pause().stop();
        // This screen is resumed again so that restart() recreates a running activity.
        controller.resume();
        assertEquals(voices[1], restart().choiceVoiceSummary.getText().toString());

        // Opening the dialog directly must act as a tap on the row.
        panel().showVoiceTypeDialog();
        pick(R.id.list, 0);
        assertEquals("us", LanguageSettings.INSTANCE.getVoiceType());
    }

    @Test
    public void pickedStressMarkModeIsStoredSummarisedAndShownOnTheCard() {
        ActivityController<MainActivity2> main = learn("breakfast");
        String[] modes = titles(R.array.titles_stress_mark_n_syllable);
        panel().stressMarkItem.performClick();
        pick(R.id.list, 0);
        assertEquals(modes[0], panel().stressMarkSummary.getText().toString());
        assertEquals("only_press", LanguageSettings.INSTANCE.getStressMarkMode());
        // The card's pronunciation shows its stress marks and syllable dots only while pressed.
        back(main);
        // The learning screen is not recreated, so this view stays valid after later back() calls.
        TextView tts = main.get().findViewById(R.id.text_tts_word);
        assertEquals("brekfəst", tts.getText().toString());
        // In mode 0 a down event shows the marked form and an up event brings back the plain one.
        press(tts, MotionEvent.ACTION_DOWN);
        assertEquals("ˈbrek.fəst", tts.getText().toString());
        press(tts, MotionEvent.ACTION_UP);
        assertEquals("brekfəst", tts.getText().toString());
        main.pause().stop();
        controller.resume();

        restart().stressMarkItem.performClick();
        pick(R.id.list, 2);
        // restart() here checks that the summary outlives recreation.
        assertEquals(modes[2], restart().stressMarkSummary.getText().toString());
        back(main);
        press(tts, MotionEvent.ACTION_DOWN);
        // In mode 2 a press no longer shows the marks.
        assertEquals("brekfəst", tts.getText().toString());
        main.pause().stop();
        controller.resume();
        panel().stressMarkItem.performClick();
        pick(R.id.list, 1);
        back(main);
        // In mode 1 the marks show without a press.
        assertEquals("ˈbrek.fəst", tts.getText().toString());
    }

    private static void press(View view, int action) {
        // Times and coordinates are zero; only the action matters to these checks.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void pickedThemeRestylesTheScreens() {
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class).setup();
        main.get().findViewById(R.id.button_setting).performClick();
        // This only records the started intent; the screen checked below is this test's own
        // controller.
        assertEquals(SettingActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop();
        SettingActivity a = controller.get();
        View themeItem = a.findViewById(R.id.item_theme);
        int light = a.getColor(R.color.bg_light);
        // The default theme has the dark background.
        assertEquals(a.getColor(R.color.bg_dark), background(a.findViewById(R.id.setting_root)));

        themeItem.performClick();
        // Row 1 is "theme2" and row 12 is "random".
        pick(R.id.list_theme, 1);
        assertEquals("theme2", LanguageSettings.INSTANCE.getThemeName());
        assertEquals(light, background(a.findViewById(R.id.setting_root)));
        assertEquals(a.getColor(R.color.setting_item_title_light), panel().webTtsTitle.getCurrentTextColor());
        assertEquals(titles(R.array.settings_titles_theme)[1],
                ((TextView) themeItem.findViewById(R.id.text_item_setting_summary)).getText().toString());

        main.restart().start().resume();
        shadowOf(getMainLooper()).idle();
        // The learning screen takes up the new theme when it comes back to the front.
        assertEquals(light, background(main.get().getSupportFragmentManager().findFragmentById(R.id.container_main).requireView()));

        themeItem.performClick();
        pick(R.id.list_theme, 12);
        assertEquals("random", LanguageSettings.INSTANCE.getThemeName());
        // Which named theme "random" resolves to is not fixed, so only membership is checked.
        assertTrue(ThemeResources.themeNames.containsValue(ThemeResources.getCurrentTheme()));
    }

    @Test
    public void listModeRowSwitchesNextBetweenTheListAndTheCategories() {
        ActivityController<MainActivity2> main = learn("child");
        View row = controller.get().findViewById(R.id.item_list_mode);
        CheckBox toggle = row.findViewById(R.id.check_item_setting_toggle);
        assertFalse(toggle.isChecked());
        row.performClick();
        assertTrue(toggle.isChecked());
        assertTrue(LanguageSettings.INSTANCE.isCategoryMode());
        restart();
        // The old row belongs to the recreated activity, so it is looked up again.
        row = controller.get().findViewById(R.id.item_list_mode);
        assertTrue(((CheckBox) row.findViewById(R.id.check_item_setting_toggle)).isChecked());

        // Category mode: next goes on to the next category ("tea" starts "Food and Drink").
        back(main);
        next(main);
        assertEquals("tea", shownWord(main));

        main.pause().stop();
        controller.resume();
        row.performClick();
        assertFalse(LanguageSettings.INSTANCE.isCategoryMode());
        back(main);
        next(main);
        // In list mode next follows the list, from "child" on to "breakfast".
        assertEquals("breakfast", shownWord(main));
    }

    @Test
    public void lockScreenPermissionButtonsAskForTheirPermission() {
        SettingActivity a = controller.get();
        // A no-op callback: dismissal is checked on the dialog, not through this.
        QuizSettings.DismissCallback none = () -> { };
        QuizSettings.INSTANCE.showLockScreenPermission(a.getSupportFragmentManager(), PermissionState.Status.OVERLAY, none);
        tapInDialog(R.id.button_ok);
        Intent overlay = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The overlay request must name this app as a "package:" URI.
        assertEquals("package:" + a.getPackageName(), overlay.getDataString());

        QuizSettings.INSTANCE.showLockScreenPermission(a.getSupportFragmentManager(), PermissionState.Status.PHONE, none);
        tapInDialog(R.id.btn_call_permission);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);

        // Shown again because the tap before closed the phone dialog.
        QuizSettings.INSTANCE.showLockScreenPermission(a.getSupportFragmentManager(), PermissionState.Status.PHONE, none);
        tapInDialog(R.id.btn_performance_permission);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    private static void tapInDialog(int id) {
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Every button checked must also close its dialog.
        assertFalse(dialog.isShowing());
    }

    private static int background(View view) {
        // Throws ClassCastException, and so fails the test, when the background is not a plain
        // colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
