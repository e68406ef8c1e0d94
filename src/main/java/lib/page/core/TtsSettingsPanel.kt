/*
 * Fills in, themes and handles clicks for a settings section about pronunciation and
 * text-to-speech, whose rows are included layouts sharing the same child ids (icon, title,
 * summary, underline and sometimes a checkbox or radio). The host first assigns the row containers
 * and calls attachActivity, then calls bindAllItems, which looks up each row's children, fills
 * them from LanguageSettings and the profile returned by AppManager.getConstants(), hides rows
 * that profile does not support and finally applies theme colors. Click methods (engine radios,
 * auto-sound toggle, dialogs) write the choice to LanguageSettings and mirror it in the views.
 * Child fields are lateinit, so theme and click methods work only after the matching bind has run;
 * otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package lib.page.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.wordbit.R
import lib.wordbit.setting.SettingsConstants

/**
 * TTS 관련 설정 섹션 관리 클래스
 *
 * - XML 의 include 된 item 들을 bind(findViewById) 한다.
 */
class TtsSettingsPanel {
    /**
     * Row containers such as this one are never assigned here, so the host must set them before
     * any bind method; every child view below is looked up inside its row.
     */
    lateinit var installTtsItem: LinearLayout

    lateinit var installTtsIcon: ImageView
    lateinit var installTtsTitle: TextView
    lateinit var installTtsSummary: TextView
    lateinit var installTtsUnderline: View
    lateinit var autoTtsItem: LinearLayout

    lateinit var autoTtsIcon: ImageView
    lateinit var autoTtsTitle: TextView
    lateinit var autoTtsSummary: TextView
    lateinit var autoTtsToggle: CheckBox
    lateinit var autoTtsUnderline: View
    lateinit var stressMarkItem: LinearLayout

    lateinit var stressMarkIcon: ImageView
    lateinit var stressMarkTitle: TextView
    lateinit var stressMarkSummary: TextView
    lateinit var stressMarkUnderline: View
    lateinit var contentClickItem: LinearLayout

    lateinit var contentClickIcon: ImageView
    lateinit var contentClickTitle: TextView
    lateinit var contentClickSummary: TextView
    lateinit var contentClickUnderline: View
    /**
     * Supplies string arrays for the summary texts and launches system screens; it must be set
     * through attachActivity before bindAllItems, since binding the voice row already reads its
     * resources.
     */
    lateinit var baseActivity: Activity
    lateinit var headerPronunciation: TextView
    lateinit var choiceVoiceItem: LinearLayout

    lateinit var choiceVoiceIcon: ImageView
    lateinit var choiceVoiceTitle: TextView
    lateinit var choiceVoiceSummary: TextView
    lateinit var choiceVoiceUnderline: View

    /**
     * Group divider that the voice row shows in place of its own underline, which
     * bindChoiceVoiceItem hides.
     */
    lateinit var choiceVoiceUnderlineGroup: View
    lateinit var webTtsItem: LinearLayout

    lateinit var webTtsIcon: ImageView
    lateinit var webTtsTitle: TextView
    lateinit var webTtsSummary: TextView
    lateinit var webTtsRadio: RadioButton
    lateinit var webTtsUnderline: View
    lateinit var systemTtsItem: LinearLayout

    lateinit var systemTtsIcon: ImageView
    lateinit var systemTtsTitle: TextView
    lateinit var systemTtsSummary: TextView
    lateinit var systemTtsRadio: RadioButton
    lateinit var systemTtsUnderline: View

    lateinit var systemTtsUnderlineGroup: View
    lateinit var ttsSettingItem: LinearLayout

    lateinit var ttsSettingIcon: ImageView
    lateinit var ttsSettingTitle: TextView
    lateinit var ttsSettingSummary: TextView
    lateinit var ttsSettingUnderline: View

    /**
     * Declared as a nested (not inner) class, it holds no reference to the panel and so cannot
     * reach any of its views.
     */
    class VoiceTypeListener : VoiceTypeDialog.OnSelectListener {
        override fun onSelect(value: String?, str: String?) {
            // Only the stored voice type is updated; no summary text is refreshed for this
            // dialog.
            if (value != null) {
                LanguageSettings.setVoiceType(value)
            }
        }
    }

    /**
     * The two radios sit in different rows and are not grouped by this code, so selecting one
     * engine unchecks the other by hand after storing "sys".
     */
    fun selectSystemTts() {
        LanguageSettings.setTtsEngine("sys")
        webTtsRadio.isChecked = false
        systemTtsRadio.isChecked = true
    }

    /**
     * Mirror of selectSystemTts: stores "web", then checks the web radio and clears the system
     * one.
     */
    fun selectWebTts() {
        LanguageSettings.setTtsEngine("web")
        webTtsRadio.isChecked = true
        systemTtsRadio.isChecked = false
    }

    /**
     * A null value from the dialog leaves both the setting and the row untouched; otherwise the
     * stored mode takes value and the summary shows the dialog's own label str rather than one
     * from getStressMarkSummaryText.
     */
    fun showStressMarkDialog() {
        val dialog = StressMarkDialog()

        dialog.setOnSelectListener(object : StressMarkDialog.OnSelectListener {
            override fun onSelect(value: String?, str: String?) {
                if(value != null){
                    LanguageSettings.setStressMarkMode(value)
                    stressMarkSummary.setText(str)
                }
            }
        })
        dialog.show()
    }

    /**
     * Flips the checkbox and saves the new state to both LanguageSettings and QuizSettings, e.g.
     * checked true becomes false and false is written to both. The checkbox exists only if
     * bindAutoTtsItem ran with USE_AUTO_TTS on.
     */
    fun toggleAutoTts() {
        val isChecked = autoTtsToggle.isChecked
        autoTtsToggle.isChecked = !isChecked
        LanguageSettings.setAutoTts(!isChecked)

        QuizSettings.setAutoTts(!isChecked)
    }

    // ----------------------------------------------------
    // 로직 메서드
    // ----------------------------------------------------

    fun enableAppFeature() {
        ActivityTracker.enableAppFeature()
    }

    fun disableAppFeature() {
        ActivityTracker.disableAppFeature()
    }

    /** Opens a screen of the system or of a voice engine; a device with none for [action] only logs it. */
    fun startTtsScreen(action: String) {
        try {
            baseActivity.startActivity(Intent(action))
        } catch (e: ActivityNotFoundException) {
            Logger.error(e.message)
        }
    }

    fun showVoiceTypeDialog() {
        val dialog = VoiceTypeDialog()
        dialog.setOnSelectListener(VoiceTypeListener())
        dialog.show()
    }

    /**
     * Unlike VoiceTypeListener, this listener also refreshes the voice row's summary with the
     * label the dialog passes, and it stores value with a non-null assertion.
     */
    fun showChoiceVoiceDialog() {
        val dialog = ChoiceVoiceDialog()
        dialog.setListener(object : ChoiceVoiceDialog.SelectionListener {
            override fun onSelected(value: String?, str: String?) {

                LanguageSettings.setVoiceType(value!!)
                choiceVoiceSummary.setText(str)
            }
        })
        dialog.show()
    }


    /**
     * Read by bindAutoTtsItem to set the checkbox's starting state.
     */
    fun isAutoTtsEnabled(): Boolean {
        return LanguageSettings.isAutoTts()
    }

    /**
     * Auto-sound styling sits behind the same flag as its binding because its children are only
     * looked up when the flag is on; the voice, content-click and stress-mark rows check profile
     * support inside their own theme methods for the same reason.
     */
    fun applyTtsTheme() {
        ThemeResources.applyGrayLabelStyle(headerPronunciation)
        applyChoiceVoiceTheme()
        applyWebTtsTheme()
        applySystemTtsTheme()
        applyTtsSettingTheme()
        applyInstallTtsTheme()
        if (SettingsConstants.USE_AUTO_TTS) {
            applyAutoTtsTheme()
        }
        applyStressMarkTheme()
        applyContentClickTheme()
    }

    fun applyAutoTtsTheme() {
        ThemeResources.applySettingItemStyle(autoTtsItem, autoTtsTitle)
        autoTtsSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        autoTtsToggle.setButtonDrawable(ThemeResources.getCheckboxThemeDrawable())
        autoTtsUnderline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    /**
     * Colors the title, summary and dividers directly instead of calling applySettingItemStyle, so
     * the voice row container itself receives no item style.
     */
    fun applyChoiceVoiceTheme() {
        val languageProfile = AppManager.getConstants()
        if (languageProfile.isSupportVoiceType()) {
            choiceVoiceTitle.setTextColor(ThemeResources.getSettingItemTitleColor())
            choiceVoiceSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
            choiceVoiceUnderline.setBackgroundColor(ThemeResources.getDividerListColor())
            choiceVoiceUnderlineGroup.setBackgroundResource(ThemeResources.getDividerModuleDrawable())
        }
    }

    /**
     * Guarded by the same support check as bindContentClickItem, since the children are unbound
     * otherwise; the summary color is not set here.
     */
    fun applyContentClickTheme() {
        val languageProfile = AppManager.getConstants()
        if (languageProfile.isSupportContentClick()) {
            ThemeResources.applySettingItemStyle(contentClickItem, contentClickTitle)
            contentClickUnderline.setBackgroundColor(ThemeResources.getDividerListColor())
        }
    }

    fun applyTtsSettingTheme() {

        ThemeResources.applySettingItemStyle(ttsSettingItem, ttsSettingTitle)
        ttsSettingSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        ttsSettingUnderline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    fun applyInstallTtsTheme() {
        ThemeResources.applySettingItemStyle(installTtsItem, installTtsTitle)
        installTtsSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        installTtsUnderline.setBackgroundColor(ThemeResources.getDividerListColor())
    }


    /**
     * Same guard as bindStressMarkItem, for the same reason: unsupported profiles never look up
     * these children.
     */
    fun applyStressMarkTheme() {
        val languageProfile = AppManager.getConstants()
        if (languageProfile.isSupportStressMark()) {
            ThemeResources.applySettingItemStyle(stressMarkItem, stressMarkTitle)
            stressMarkSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
            stressMarkUnderline.setBackgroundColor(ThemeResources.getDividerListColor())
        }
    }

    fun applySystemTtsTheme() {
        ThemeResources.applySettingItemStyle(systemTtsItem, systemTtsTitle)
        systemTtsSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        systemTtsRadio.setButtonDrawable(ThemeResources.getRadioButtonDrawable())
        systemTtsUnderline.setBackgroundColor(ThemeResources.getDividerListColor())
        systemTtsUnderlineGroup.setBackgroundResource(ThemeResources.getDividerModuleDrawable())
    }

    fun applyWebTtsTheme() {
        ThemeResources.applySettingItemStyle(webTtsItem, webTtsTitle)
        webTtsSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        webTtsRadio.setButtonDrawable(ThemeResources.getRadioButtonDrawable())
        webTtsUnderline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    // ----------------------------------------------------
    // Include 된 item 바인딩
    // ----------------------------------------------------

    @DrawableRes
    fun getStressMarkIconRes(): Int {
        // The first two characters of packageString decide the icon: a value starting with "fr"
        // gets the syllables icon, any other gets the stress-mark one. substring(0, 2) requires
        // packageString to have at least two characters.
        val stressDrawable: Int = R.drawable.setting_syllables_stressmarks
        val language = AppManager.getConstants().packageString

        val lang_short: String= language.substring(0, 2)

        return if ("fr".contentEquals(lang_short)) {
            R.drawable.setting_syllables
        } else {
            stressDrawable
        }
    }

    @StringRes
    fun getStressMarkTitleRes(): Int {
        val stressTitle: Int = R.string.title_stress_mark_n_syllable
        val language = AppManager.getConstants().packageString

        val lang_short: String = language.substring(0, 2)

        return if ("fr".contentEquals(lang_short)) {
            R.string.title_syllable
        } else {
            stressTitle
        }
    }

    /**
     * With USE_AUTO_TTS off only the row is hidden and its children stay unassigned; with it on,
     * the summary is hidden and the toggle shown with the stored auto-sound state.
     */
    fun bindAutoTtsItem() {
        if (SettingsConstants.USE_AUTO_TTS) {
            autoTtsIcon = autoTtsItem.findViewById(R.id.image_item_setting_icon)
            autoTtsTitle = autoTtsItem.findViewById(R.id.text_item_setting_title)
            autoTtsSummary = autoTtsItem.findViewById(R.id.text_item_setting_summary)
            autoTtsToggle = autoTtsItem.findViewById(R.id.check_item_setting_toggle)
            autoTtsUnderline = autoTtsItem.findViewById(R.id.underline)

            autoTtsIcon.setImageResource(R.drawable.setting_sound)
            autoTtsTitle.setText(R.string.title_autosound)
            autoTtsSummary.visibility = View.GONE
            autoTtsToggle.visibility = View.VISIBLE
            autoTtsToggle.isChecked = isAutoTtsEnabled()
        } else {
            autoTtsItem.visibility = View.GONE
        }
    }


    /**
     * Rebinds both engine rows before setting the radios, so it can run on its own; when isWebTts
     * is true the web radio is checked and the system one cleared, otherwise the reverse.
     */
    fun updateTtsRadioSelection() {
        bindWebTtsItem()
        bindSystemTtsItem()
        if (LanguageSettings.isWebTts()) {
            webTtsRadio.isChecked = true
            systemTtsRadio.isChecked = false
        } else {
            webTtsRadio.isChecked = false
            systemTtsRadio.isChecked = true
        }
    }

    /**
     * Checked in order Arabic, Hebrew, Japanese; any other language falls back to result, which is
     * the same Arabic icon.
     */
    @DrawableRes
    fun getContentClickIconRes(): Int {
        val result: Int = R.drawable.setting_stressmarks_ar
        return when {
            LanguageType.isArabic() -> R.drawable.setting_stressmarks_ar
            LanguageType.isHebrew() -> R.drawable.setting_stressmarks_he
            LanguageType.isJapanese() -> R.drawable.setting_furigana
            else -> result
        }
    }

    /**
     * Children are looked up before the support check, so unlike the content-click and stress-mark
     * rows they are assigned even when the row is hidden. The summary comes from
     * getVoiceTypeTitle, which needs baseActivity.
     */
    fun bindChoiceVoiceItem() {
        choiceVoiceIcon = choiceVoiceItem.findViewById(R.id.image_item_setting_icon)
        choiceVoiceTitle = choiceVoiceItem.findViewById(R.id.text_item_setting_title)
        choiceVoiceSummary = choiceVoiceItem.findViewById(R.id.text_item_setting_summary)
        choiceVoiceUnderline = choiceVoiceItem.findViewById(R.id.underline)
        choiceVoiceUnderlineGroup = choiceVoiceItem.findViewById(R.id.underline_group)

        val languageProfile = AppManager.getConstants()
        if (languageProfile.isSupportVoiceType()) {
            choiceVoiceItem.visibility = View.VISIBLE
            choiceVoiceIcon.setImageResource(R.drawable.setting_audiotype)
            choiceVoiceTitle.setText(R.string.title_voice_type)
            choiceVoiceSummary.text = getVoiceTypeTitle()
            choiceVoiceUnderline.visibility = View.GONE
            choiceVoiceUnderlineGroup.visibility = View.VISIBLE
        } else {
            choiceVoiceItem.visibility = View.GONE
        }
    }

    /**
     * Children are looked up only when the profile supports content click, which is why
     * applyContentClickTheme repeats this check.
     */
    fun bindContentClickItem() {
        val languageProfile = AppManager.getConstants()
        if (languageProfile.isSupportContentClick()) {
            contentClickItem.visibility = View.VISIBLE
            contentClickIcon = contentClickItem.findViewById(R.id.image_item_setting_icon)
            contentClickTitle = contentClickItem.findViewById(R.id.text_item_setting_title)
            contentClickSummary = contentClickItem.findViewById(R.id.text_item_setting_summary)
            contentClickUnderline = contentClickItem.findViewById(R.id.underline)

            contentClickIcon.setImageResource(getContentClickIconRes())
            contentClickTitle.setText(getContentClickTitleRes())
            contentClickSummary.text = getContentClickSummaryText()
        } else {
            contentClickItem.visibility = View.GONE
        }
    }

    /**
     * Fixed icon, title and summary; no radio or toggle is looked up for this row.
     */
    fun bindTtsSettingItem() {

        ttsSettingIcon = ttsSettingItem.findViewById(R.id.image_item_setting_icon)
        ttsSettingTitle = ttsSettingItem.findViewById(R.id.text_item_setting_title)
        ttsSettingSummary = ttsSettingItem.findViewById(R.id.text_item_setting_summary)
        ttsSettingUnderline = ttsSettingItem.findViewById(R.id.underline)

        ttsSettingIcon.setImageResource(R.drawable.setting_tune)
        ttsSettingTitle.setText(R.string.title_tts_choice)
        ttsSettingSummary.setText(R.string.des_tts_choice)

    }

    /**
     * Like the engine-choice row, this row gets fixed resources only; startTtsScreen is what opens
     * the related system screen.
     */
    fun bindInstallTtsItem() {
        installTtsIcon = installTtsItem.findViewById(R.id.image_item_setting_icon)
        installTtsTitle = installTtsItem.findViewById(R.id.text_item_setting_title)
        installTtsSummary = installTtsItem.findViewById(R.id.text_item_setting_summary)
        installTtsUnderline = installTtsItem.findViewById(R.id.underline)


        installTtsIcon.setImageResource(R.drawable.setting_download)
        installTtsTitle.setText(R.string.title_install_tts)
        installTtsSummary.setText(R.string.des_install_tts)

    }


    /**
     * The support flag is logged under the "TTSDEV" tag before the row is shown or hidden.
     */
    fun bindStressMarkItem() {
        val isSupport = AppManager.getConstants().isSupportStressMark()
        Logger.log("TTSDEV", "issupport - >  ${isSupport}")

        if (isSupport) {
            stressMarkItem.visibility = View.VISIBLE
            stressMarkIcon = stressMarkItem.findViewById(R.id.image_item_setting_icon)
            stressMarkTitle = stressMarkItem.findViewById(R.id.text_item_setting_title)
            stressMarkSummary = stressMarkItem.findViewById(R.id.text_item_setting_summary)
            stressMarkUnderline = stressMarkItem.findViewById(R.id.underline)

            stressMarkIcon.setImageResource(getStressMarkIconRes())
            stressMarkTitle.setText(getStressMarkTitleRes())
            stressMarkSummary.text = getStressMarkSummaryText()

        } else {
            stressMarkItem.visibility = View.GONE
        }
    }


    /**
     * Hides the row's own underline and shows the group divider, marking the end of the engine
     * group.
     */
    fun bindSystemTtsItem() {
        systemTtsIcon = systemTtsItem.findViewById(R.id.image_item_setting_icon)
        systemTtsTitle = systemTtsItem.findViewById(R.id.text_item_setting_title)
        systemTtsSummary = systemTtsItem.findViewById(R.id.text_item_setting_summary)
        systemTtsRadio = systemTtsItem.findViewById(R.id.radio_item_setting)
        systemTtsUnderline = systemTtsItem.findViewById(R.id.underline)
        systemTtsUnderlineGroup = systemTtsItem.findViewById(R.id.underline_group)

        systemTtsIcon.setImageResource(R.drawable.setting_intts)
        systemTtsTitle.setText(R.string.title_sys_tts)
        systemTtsSummary.setText(R.string.des_sys_tts)
        systemTtsUnderline.visibility = View.GONE
        systemTtsUnderlineGroup.visibility = View.VISIBLE
    }

    /**
     * The web row hides its summary but keeps its own underline and looks up no group divider.
     */
    fun bindWebTtsItem() {
        webTtsIcon = webTtsItem.findViewById(R.id.image_item_setting_icon)
        webTtsTitle = webTtsItem.findViewById(R.id.text_item_setting_title)
        webTtsSummary = webTtsItem.findViewById(R.id.text_item_setting_summary)
        webTtsRadio = webTtsItem.findViewById(R.id.radio_item_setting)
        webTtsUnderline = webTtsItem.findViewById(R.id.underline)

        webTtsIcon.setImageResource(R.drawable.setting_webtts)
        webTtsTitle.setText(R.string.title_web_tts)
        webTtsSummary.visibility = View.GONE
    }


    /**
     * updateTtsRadioSelection also binds the web and system rows, so no separate bind call is
     * needed for them; applyTtsTheme runs last because every theme method uses children bound
     * above.
     */
    fun bindAllItems() {
        bindChoiceVoiceItem()
        updateTtsRadioSelection()
        bindTtsSettingItem()
        bindInstallTtsItem()
        bindAutoTtsItem()
        bindStressMarkItem()
        bindContentClickItem()
        applyTtsTheme()
    }

    /**
     * Must run before bindAllItems and before startTtsScreen.
     */
    fun attachActivity(activity: Activity) {
        baseActivity = activity
    }


    /**
     * Code "us" maps to the first title in the array and any other code to the second, so the
     * array needs at least two entries; compareTo(...) == 0 is plain string equality.
     */
    fun getVoiceTypeTitle(): String {
        val type = baseActivity.resources.getStringArray(R.array.titles_voice_type)

        val code = LanguageSettings.getVoiceType()
        return if (code.compareTo("us") == 0) type[0] else type[1]
    }

    /**
     * "only_press" picks entry 0, "always" entry 1 and any other stored value entry 2, so the
     * array needs three entries.
     */
    fun getContentClickSummaryText(): String {
        val type = baseActivity.resources.getStringArray(R.array.titles_content_click)
        val settingValue = LanguageSettings.getContentClickMode()

        return when {
            settingValue.compareTo("only_press") == 0 -> type[0]
            settingValue.compareTo("always") == 0 -> type[1]
            else -> type[2]
        }
    }

    /**
     * Same mapping as getContentClickSummaryText over the stress-mark titles array; it sets the
     * summary at bind time, while later changes show the dialog's label instead.
     */
    fun getStressMarkSummaryText(): String {
        val type = baseActivity.resources.getStringArray(R.array.titles_stress_mark_n_syllable)
        val settingValue = LanguageSettings.getStressMarkMode()

        return when {
            settingValue.compareTo("only_press") == 0 -> type[0]
            settingValue == "always" -> type[1]
            else -> type[2]
        }
    }

    /**
     * Checked in order Arabic, Hebrew, Japanese, with other languages falling back to the Arabic
     * title, matching getContentClickIconRes.
     */
    @StringRes
    fun getContentClickTitleRes(): Int {
        val result: Int = R.string.title_letter_point_ar
        return when {
            LanguageType.isArabic() -> R.string.title_letter_point_ar
            LanguageType.isHebrew() -> R.string.title_letter_point_he
            LanguageType.isJapanese() -> R.string.title_furigana
            else -> result
        }
    }
}
