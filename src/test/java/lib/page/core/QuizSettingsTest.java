package lib.page.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import lib.wordbit.R;
import lib.wordbit.setting.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class QuizSettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh SettingActivity and a
     * zero call count.
     */
    private final FragmentActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
    private final QuizSettings q = QuizSettings.INSTANCE;
    private int calls;

    private static Dialog shown() {
        // The dialogs are shown through posted work, so the main looper runs first.
        shadowOf(getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The message's laid-out lines fit inside its text view, and the OK button lies inside the window. */
    private static void assertWhole(Dialog d) {
        TextView message = d.findViewById(R.id.text_des);
        // Room is the text height between the paddings. Lines laid out taller than that would be
        // clipped.
        int room = message.getHeight() - message.getTotalPaddingTop() - message.getTotalPaddingBottom();
        assertTrue(message.getLayout().getHeight() <= room);
        View ok = d.findViewById(R.id.button_ok);
        View window = d.getWindow().getDecorView();
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        // The OK button must lie wholly within the window, in both directions.
        assertTrue(at[0] >= 0 && at[0] + ok.getWidth() <= window.getWidth());
        assertTrue(at[1] >= 0 && at[1] + ok.getHeight() <= window.getHeight());
    }

    /** Shows the dialog's message and button, checks back against [blocked], then taps OK. */
    private void checkOkDialog(Runnable show, int messageRes, int buttonRes, boolean blocked) {
        show.run();
        Dialog d = shown();
        assertWhole(d);
        assertEquals(host.getString(messageRes), text(d, R.id.text_des));
        assertEquals(host.getString(buttonRes), text(d, R.id.button_ok));
        // Back leaves a blocked dialog open. Any other dialog closes, and it is shown again so OK
        // can be tapped.
        d.onBackPressed();
        assertEquals(blocked, d.isShowing());
        if (!blocked) {
            show.run();
            d = shown();
        }
        d.findViewById(R.id.button_ok).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void okDialogsShowTheirTextsCallBackAndBlockBackWhenFlagged() {
        QuizSettings.DismissCallback count = () -> calls++;
        checkOkDialog(() -> q.showMessageDialog(R.string.caution_noti_off, count), R.string.caution_noti_off, R.string.ok, false);
        checkOkDialog(() -> q.showNotificationOffDialog(host, count), R.string.caution_noti_off, R.string.goto_setting, true);
        checkOkDialog(() -> q.showAppVersion9Dialog(host, count), R.string.dialog_ask_use_app_ver_9, R.string.ok, true);
        checkOkDialog(() -> assertTrue(q.showAppVersion10Dialog(host, count) instanceof NoticeDialog),
                R.string.dialog_ask_use_app_ver_10, R.string.goto_setting, true);
        // Four: each dialog called back on OK, and closing the first with back did not call back.
        assertEquals(4, calls);
        checkOkDialog(() -> q.showPromptDialog(true), R.string.settings_prompt_message, R.string.ok, true);
        checkOkDialog(() -> q.showAlertDialog(false), R.string.settings_alert_message, R.string.ok, false);
    }

    @Test
    public void confirmDialogsConfirmOnlyOnThePositiveButton() {
        QuizSettings.ConfirmCallback confirm = () -> calls++;
        q.showIconConfirmDialog(R.drawable.setting_sound, R.string.title_autosound, R.string.des_sys_tts, confirm);
        Dialog d = shown();
        assertEquals(host.getString(R.string.title_autosound), text(d, R.id.text_title));
        assertEquals(host.getString(R.string.des_sys_tts), text(d, R.id.text_des));
        assertEquals(host.getString(R.string.cancel), text(d, R.id.button_cancel));
        d.findViewById(R.id.button_ok).performClick();
        assertFalse(d.isShowing());
        assertEquals(1, calls);

        q.showTextConfirmDialog("Reset?", confirm);
        d = shown();
        assertEquals(View.GONE, d.findViewById(R.id.layout_title).getVisibility());
        assertEquals("Reset?", text(d, R.id.text_des));
        d.findViewById(R.id.button_cancel).performClick();
        assertFalse(d.isShowing());
        // Cancel closes the dialog without confirming.
        assertEquals(1, calls);

        q.showIconTextDialog(R.drawable.setting_sound, R.string.title_autosound, "Install?", R.string.goto_setting, confirm);
        d = shown();
        assertEquals(host.getString(R.string.goto_setting), text(d, R.id.button_ok));
        assertEquals(host.getString(R.string.close), text(d, R.id.button_cancel));
        d.findViewById(R.id.button_ok).performClick();
        assertEquals(2, calls);
    }

    @Test
    public void lockScreenPermissionDialogShowsOneAtATimeAndReportsItsButtons() {
        QuizSettings.DismissCallback count = () -> calls++;
        q.showLockScreenPermission(host.getSupportFragmentManager(), PermissionState.Status.OVERLAY, count);
        // A second request while one dialog is showing is ignored, so the overlay message is
        // shown.
        q.showLockScreenPermission(host.getSupportFragmentManager(), PermissionState.Status.PHONE, count);
        Dialog d = shown();
        assertEquals(host.getString(R.string.settings_permission_overlay), text(d, R.id.text_des));
        d.findViewById(R.id.button_ok).performClick();
        shadowOf(getMainLooper()).idle();
        // OK calls back once and clears the current dialog, so a later request can show again.
        assertEquals(1, calls);
        assertFalse(d.isShowing());
        assertNull(q.getCurrentDialog());

        q.showLockScreenPermission(host.getSupportFragmentManager(), PermissionState.Status.PHONE, count);
        d = shown();
        assertEquals(host.getString(R.string.settings_permission_phone), text(d, R.id.label_phone));
        d.findViewById(R.id.btn_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        // The cancel button also calls the dismiss callback.
        assertEquals(2, calls);
        assertNull(q.getCurrentDialog());
    }
}
