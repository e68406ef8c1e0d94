package lib.page.core

/**
 * Learning and language settings, over PrefsHelper. Java reaches it as
 * `LanguageSettings.instance`.
 */
object LanguageSettings {
    @JvmField val instance = this

    /**
     * These strings are the stored preference keys; renaming one loses the values already saved.
     */
    const val LEARNING_MODE = "LEARNING_MODE"
    const val THEME_NAME = "THEME_NAME"
    const val REVIEW_AUTO = "REVIEW_AUTO"
    const val VOICE_TYPE = "VOICE_TYPE"
    const val TTS_ENGINE = "TTS_ENGINE"
    const val AUTO_TTS = "AUTO_TTS"
    const val STRESS_MARK_MODE = "STRESS_MARK_MODE"
    const val CONTENT_CLICK_MODE = "CONTENT_CLICK_MODE"
    /**
     * Logging of shown items is on unless set to false.
     */
    const val LOG_ENABLED = "LOG_ENABLED"

    /** Category mode: stepping cycles through the shown categories. */
    fun isCategoryMode(): Boolean = AppSettings.getListMode() == UserManager.CategoryMode.getId()

    /** Random ("single") presentation: learning mode "random". */
    val isSingleMode: Boolean
        get() = getLearningMode() == "random"

    /** Whether the interval review opens by itself once due. */
    val isReviewEnabled: Boolean
        get() = PrefsHelper.getBoolean(REVIEW_AUTO, false)

    /** "study" (default), "cover", "quiz", "random" or "". */
    fun getLearningMode(): String = PrefsHelper.getString(LEARNING_MODE, "study")

    /**
     * Stored as given; isSingleMode is true only for "random".
     */
    fun setLearningMode(mode: String) = PrefsHelper.putString(LEARNING_MODE, mode)

    /** "theme1".."theme12" or "random". */
    fun getThemeName(): String = PrefsHelper.getString(THEME_NAME, "theme1")

    fun setThemeName(theme: String) = PrefsHelper.putString(THEME_NAME, theme)

    fun isTtsSupported(): Boolean = true

    /** The voice accent, like [getVoiceType]. */
    fun getCode(): String = getVoiceType()

    /** Whether shown items are logged. */
    fun isLogEnabled(): Boolean = PrefsHelper.getBoolean(LOG_ENABLED, true)

    /** "us" (default) or "uk". */
    fun getVoiceType(): String = PrefsHelper.getString(VOICE_TYPE, "us")

    fun setVoiceType(type: String) = PrefsHelper.putString(VOICE_TYPE, type)

    /** "sys" (default) or "web". */
    fun setTtsEngine(engine: String) = PrefsHelper.putString(TTS_ENGINE, engine)

    /**
     * Any stored value other than "web", including none, counts as the system engine.
     */
    fun isWebTts(): Boolean = PrefsHelper.getString(TTS_ENGINE, "sys") == "web"

    fun setAutoTts(enabled: Boolean) = PrefsHelper.putBoolean(AUTO_TTS, enabled)

    /**
     * Off until set.
     */
    fun isAutoTts(): Boolean = PrefsHelper.getBoolean(AUTO_TTS, false)

    /** "only_press", "always" (default) or "none". */
    fun getStressMarkMode(): String = PrefsHelper.getString(STRESS_MARK_MODE, "always")

    fun setStressMarkMode(mode: String) = PrefsHelper.putString(STRESS_MARK_MODE, mode)

    /**
     * Defaults to "always", like the stress mark mode.
     */
    fun getContentClickMode(): String = PrefsHelper.getString(CONTENT_CLICK_MODE, "always")
}
