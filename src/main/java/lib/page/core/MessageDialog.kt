package lib.page.core

import android.content.Context
import androidx.annotation.StringRes
import lib.wordbit.R

// The OK-only message dialogs of QuizSettings: forms of NoticeDialog, whose flag blocks back.

/** A message with an OK button, on the activity in front. */
class MessageDialog(@StringRes messageRes: Int, listener: QuizSettings.DismissCallback) :
    NoticeDialog(ActivityTracker.currentActivity()!!, messageRes, R.string.ok, false, listener)

/** Warns that notifications are off. */
class NotificationSettingDialog(context: Context, @StringRes messageRes: Int, @StringRes buttonRes: Int,
                                blocked: Boolean, listener: QuizSettings.DismissCallback) :
    NoticeDialog(context, messageRes, buttonRes, blocked, listener)

/** Asks to allow what the app needs from Android 10 on. */
class AppVersion10Dialog(context: Context, @StringRes messageRes: Int, @StringRes buttonRes: Int,
                         blocked: Boolean, listener: QuizSettings.DismissCallback) :
    NoticeDialog(context, messageRes, buttonRes, blocked, listener)

/** Asks to turn a setting on; [blocked] keeps back from closing it. */
class BoolPromptDialog(blocked: Boolean) :
    NoticeDialog(ActivityTracker.currentActivity()!!, R.string.settings_prompt_message, R.string.ok, blocked, null)

/** Says a setting can't be changed now; [blocked] keeps back from closing it. */
class BoolAlertDialog(blocked: Boolean) :
    NoticeDialog(ActivityTracker.currentActivity()!!, R.string.settings_alert_message, R.string.ok, blocked, null)
