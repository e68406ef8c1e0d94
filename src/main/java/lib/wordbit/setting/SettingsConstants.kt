package lib.wordbit.setting

object SettingsConstants {
    /** The auto-play sound setting is built. */
    const val USE_AUTO_TTS = true
}
