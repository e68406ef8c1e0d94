/*
 * Gathers the calls that build and show the app's dialogs: message, confirm, notice, prompt and
 * permission popups, most of them built from resource ids and a callback and shown at once. Most
 * of these calls return nothing, while the notice-style ones return the dialog so the caller can
 * dismiss it later. The lock-screen permission popup is kept in currentDialog so that only one
 * shows at a time. Its wrapping listener clears that field on dismiss before passing the event on.
 * The two setters at the end forward to flags kept by AppSettings and LanguageSettings.
 */
package lib.page.core

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import lib.wordbit.R
import lib.wordbit.popup.DialogLockScreenPermission

object QuizSettings {

    fun showMessageDialog(@StringRes messageRes: Int, listener: DismissCallback) {
        MessageDialog(messageRes, listener).show()
    }

    /******************************************************************************************************************************
     *
     * Confirm Dialog
     *
     */
    interface ConfirmCallback {
        fun onConfirm()
    }

    interface DismissCallback {
        fun onDismiss()
    }

    fun showIconConfirmDialog(
            @DrawableRes iconRes: Int,
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            callback: ConfirmCallback
    ) {
        // The icon variant always uses the standard OK and Cancel labels; only the icon, title and
        // message change.
        ConfirmDialog(
                iconRes,
                titleRes, messageRes,
                R.string.ok, R.string.cancel,
                callback
        ).show()
    }

    fun showTextConfirmDialog(
            description: String,
            callback: ConfirmCallback
    ) {
        ConfirmDialog(
                description, R.string.ok, R.string.cancel, callback
        ).show()
    }

    fun showIconTextDialog(
            @DrawableRes iconRes: Int,
            @StringRes titleRes: Int,
            description: String,
            @StringRes buttonRes: Int,
            callback: ConfirmCallback
    ) {
        // Here the caller chooses the positive label, and the second button reads Close instead of
        // Cancel.
        ConfirmDialog(
                iconRes,
                titleRes,
                description,
                buttonRes, R.string.close,
                callback
        ).show()
    }

    fun showNotificationOffDialog(context: Context, listener: DismissCallback): BaseDialog {
        val dialog =
                NotificationSettingDialog(
                        context, R.string.caution_noti_off, R.string.goto_setting, true, listener
                )
        dialog.show()
        // The shown dialog is returned so the caller keeps a reference to it.
        return dialog
    }

    /******************************************************************************************************************************
     *
     * Permission Dialog
     *
     */

    var currentDialog: DialogLockScreenPermission? = null
    fun showLockScreenPermission(
            fragmentManager: FragmentManager,
            status: PermissionState.Status,
            listener: DismissCallback
    ) {
        // A request made while a permission dialog is still tracked is ignored. The listener
        // attached after show resets currentDialog, so the next request can open a new one.
        if (currentDialog == null) {
            // The status is passed by its ordinal, so reordering the enum changes the value the
            // dialog receives.
            currentDialog = DialogLockScreenPermission.newInstance(status.ordinal)
            currentDialog?.show(fragmentManager, "LOckScreenPermission")
            currentDialog?.attachListener(LockScreenDismissListener(listener))
        }
    }

    class LockScreenDismissListener(
            val listener: DismissCallback
    ) : DismissCallback {
        override fun onDismiss() {
            // The dialog is dismissed first, then the field is cleared, then the caller's listener
            // runs, so at callback time no dialog is tracked.
            currentDialog?.dismiss()
            currentDialog = null
            listener.onDismiss()
        }
    }

    fun showPromptDialog(blocked: Boolean) {
        BoolPromptDialog(blocked).show()
    }

    fun showAlertDialog(blocked: Boolean) {
        BoolAlertDialog(blocked).show()
    }

    fun showAppVersion9Dialog(context: Context, listener: DismissCallback): BaseDialog {
        val dialog =
                NoticeDialog(
                        context, R.string.dialog_ask_use_app_ver_9, R.string.ok, true, listener
                )
        dialog.show()
        return dialog
    }

    fun showAppVersion10Dialog(context: Context, listener: DismissCallback): BaseDialog? {
        // Any exception while building or showing the dialog yields null instead of propagating,
        // so callers must handle getting no dialog.
        return try {
            val dialog =
                    AppVersion10Dialog(
                            context,
                            R.string.dialog_ask_use_app_ver_10,
                            R.string.goto_setting,
                            true,
                            listener
                    )
            dialog.show()
            dialog
        } catch (e: Exception) {
            null
        }
    }

    /** Same stored flag as AppSettings' auto-skip, so the two stay in step. */
    fun setSkipCheck(checked: Boolean) = AppSettings.setAutoSkip(checked)

    /** Same stored flag as LanguageSettings' auto-TTS. */
    fun setAutoTts(enabled: Boolean) = LanguageSettings.setAutoTts(enabled)

    /**
     * Intentionally does nothing.
     */
    fun noOp() {}
}
