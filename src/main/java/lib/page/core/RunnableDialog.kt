package lib.page.core

import lib.wordbit.R

/**
 * The TTS prompt on the activity in front: tells the user that items can be read aloud and runs
 * [action] when closed with OK. Each show is counted, with its time, for the guide's
 * "at most 3 times, spaced by an interval" rule.
 */
class RunnableDialog(private val action: Runnable) : NoticeDialog(
    ActivityTracker.currentActivity()!!, R.string.screen_tts_prompt, R.string.ok, false,
    object : QuizSettings.DismissCallback {
        override fun onDismiss() = action.run()
    }
) {
    override fun show() {
        super.show()
        PrefsHelper.putInt(KEY_COUNT, PrefsHelper.getInt(KEY_COUNT, 0) + 1)
        PrefsHelper.putLong(KEY_TIME, System.currentTimeMillis())
    }

    companion object {
        const val KEY_COUNT = "SHOW_TTS_DIALOG_POPUP_COUNT"
        const val KEY_TIME = "SHOW_TTS_DIALOG_POPUP_TIME"
    }
}
