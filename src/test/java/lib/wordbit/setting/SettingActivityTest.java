package lib.wordbit.setting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lib.page.core.LanguageSettings;
import lib.page.core.ThemeResources;
import lib.page.core.TtsSettingsPanel;
import lib.wordbit.R;
import lib.wordbit.MainActivity2;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();

    private TtsSettingsPanel panel() {
        return controller.get().getPanel();
    }

    private TtsSettingsPanel restart() {
        controller.recreate();
        return panel();
    }

    /** Taps row [index] of the list in the dialog on top, then its done button. */
    private static void pick(int listId, int index) {
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        dialog.findViewById(R.id.button_done).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private String[] titles(int arrayId) {
        return controller.get().getResources().getStringArray(arrayId);
    }

    @Test
    public void engineAndAutoSoundFollowTheTapAndSurviveRestart() {
        TtsSettingsPanel p = panel();
        assertTrue(p.systemTtsRadio.isChecked());
        assertFalse(p.webTtsRadio.isChecked());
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
        assertEquals(!auto, LanguageSettings.INSTANCE.isAutoTts());

        p.systemTtsItem.performClick();
        p = restart();
        assertTrue(p.systemTtsRadio.isChecked());
        assertFalse(p.webTtsRadio.isChecked());
        // Items with no panel method to call take no tap.
        assertFalse(p.installTtsItem.hasOnClickListeners());
        assertFalse(p.ttsSettingItem.hasOnClickListeners());
    }

    @Test
    public void pickedVoiceTypeIsStoredAndSummarised() {
        String[] voices = titles(R.array.titles_voice_type);
        assertEquals(voices[0], panel().choiceVoiceSummary.getText().toString());

        panel().choiceVoiceItem.performClick();
        pick(R.id.list, 1);
        assertEquals(voices[1], panel().choiceVoiceSummary.getText().toString());
        assertEquals("uk", LanguageSettings.INSTANCE.getVoiceType());
        assertEquals(voices[1], restart().choiceVoiceSummary.getText().toString());

        panel().showVoiceTypeDialog();
        pick(R.id.list, 0);
        assertEquals("us", LanguageSettings.INSTANCE.getVoiceType());
    }

    @Test
    public void pickedStressMarkModeIsStoredAndSummarised() {
        String[] modes = titles(R.array.titles_stress_mark_n_syllable);
        panel().stressMarkItem.performClick();
        pick(R.id.list, 0);
        assertEquals(modes[0], panel().stressMarkSummary.getText().toString());
        assertEquals("only_press", LanguageSettings.INSTANCE.getStressMarkMode());

        restart().stressMarkItem.performClick();
        pick(R.id.list, 2);
        assertEquals(modes[2], restart().stressMarkSummary.getText().toString());
    }

    @Test
    public void pickedThemeRestylesTheScreens() {
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class).setup();
        main.get().findViewById(R.id.button_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop();
        SettingActivity a = controller.get();
        View themeItem = a.findViewById(R.id.item_theme);
        int light = a.getColor(R.color.bg_light);
        assertEquals(a.getColor(R.color.bg_dark), background(a.findViewById(R.id.setting_root)));

        themeItem.performClick();
        pick(R.id.list_theme, 1);
        assertEquals("theme2", LanguageSettings.INSTANCE.getThemeName());
        assertEquals(light, background(a.findViewById(R.id.setting_root)));
        assertEquals(a.getColor(R.color.setting_item_title_light), panel().webTtsTitle.getCurrentTextColor());
        assertEquals(titles(R.array.settings_titles_theme)[1],
                ((TextView) themeItem.findViewById(R.id.text_item_setting_summary)).getText().toString());

        main.restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(light, background(main.get().getSupportFragmentManager().findFragmentById(R.id.container_main).requireView()));

        themeItem.performClick();
        pick(R.id.list_theme, 12);
        assertEquals("random", LanguageSettings.INSTANCE.getThemeName());
        assertTrue(ThemeResources.themeNames.containsValue(ThemeResources.getCurrentTheme()));
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
