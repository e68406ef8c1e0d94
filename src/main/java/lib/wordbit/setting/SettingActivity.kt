package lib.wordbit.setting

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.page.core.AppSettings
import lib.page.core.BaseActivity
import lib.page.core.LanguageSettings
import lib.page.core.ThemeResources
import lib.page.core.TtsSettingsPanel
import lib.page.core.UserManager
import lib.wordbit.R

/**
 * The settings screen: the pronunciation items of [TtsSettingsPanel], the theme choice and the
 * list mode (the learn-level list or category mode).
 */
class SettingActivity : BaseActivity() {
    val panel = TtsSettingsPanel()
    lateinit var themeItem: LinearLayout
    lateinit var listModeItem: LinearLayout
    lateinit var listModeToggle: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        panel.headerPronunciation = findViewById(R.id.header_pronunciation)
        panel.choiceVoiceItem = findViewById(R.id.item_choice_voice)
        panel.webTtsItem = findViewById(R.id.item_web_tts)
        panel.systemTtsItem = findViewById(R.id.item_system_tts)
        panel.ttsSettingItem = findViewById(R.id.item_tts_setting)
        panel.installTtsItem = findViewById(R.id.item_install_tts)
        panel.autoTtsItem = findViewById(R.id.item_auto_tts)
        panel.stressMarkItem = findViewById(R.id.item_stress_mark)
        panel.contentClickItem = findViewById(R.id.item_content_click)
        themeItem = findViewById(R.id.item_theme)
        listModeItem = findViewById(R.id.item_list_mode)
        listModeToggle = listModeItem.findViewById(R.id.check_item_setting_toggle)
        // The two engine items are the ones that show their radio.
        for (item in listOf(panel.webTtsItem, panel.systemTtsItem)) {
            item.findViewById<View>(R.id.radio_item_setting).visibility = View.VISIBLE
        }
        panel.attachActivity(this)
        panel.bindAllItems()

        panel.webTtsItem.setOnClickListener { panel.selectWebTts() }
        panel.systemTtsItem.setOnClickListener { panel.selectSystemTts() }
        panel.autoTtsItem.setOnClickListener { panel.toggleAutoTts() }
        panel.choiceVoiceItem.setOnClickListener { panel.showChoiceVoiceDialog() }
        panel.ttsSettingItem.setOnClickListener { panel.startTtsScreen("com.android.settings.TTS_SETTINGS") }
        panel.installTtsItem.setOnClickListener { panel.startTtsScreen(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA) }
        panel.stressMarkItem.setOnClickListener { panel.showStressMarkDialog() }
        themeItem.setOnClickListener { SettingThemeDialog(this) { applyTheme() }.show() }
        themeItem.findViewById<TextView>(R.id.text_item_setting_title).setText(R.string.settings_title_theme)
        listModeItem.setOnClickListener {
            listModeToggle.isChecked = !listModeToggle.isChecked
            AppSettings.setListMode(if (listModeToggle.isChecked) UserManager.CategoryMode.getId() else 0)
        }
        listModeItem.findViewById<ImageView>(R.id.image_item_setting_icon).setImageResource(R.drawable.main_category_icon_nor)
        listModeItem.findViewById<TextView>(R.id.text_item_setting_title).setText(R.string.settings_title_list_mode)
        listModeItem.findViewById<TextView>(R.id.text_item_setting_summary).setText(R.string.settings_des_list_mode)
        listModeToggle.visibility = View.VISIBLE
        listModeToggle.isChecked = LanguageSettings.isCategoryMode()
        applyTheme()
    }

    /** Restyles the screen after the theme changed, and shows the chosen theme in its row. */
    fun applyTheme() {
        findViewById<View>(R.id.setting_root).setBackgroundColor(ThemeResources.getBgColor())
        ThemeResources.applyGrayLabelStyle(findViewById(R.id.header_display))
        panel.applyTtsTheme()
        val summary = themeItem.findViewById<TextView>(R.id.text_item_setting_summary)
        val index = SettingThemeDialog.THEME_KEYS.indexOf(LanguageSettings.getThemeName())
        summary.text = resources.getStringArray(R.array.settings_titles_theme).getOrNull(index)
        themeItem.findViewById<ImageView>(R.id.image_item_setting_icon).setImageResource(ThemeResources.getBgThemeDrawable())
        for (item in listOf(themeItem, listModeItem)) {
            ThemeResources.applySettingItemStyle(item, item.findViewById(R.id.text_item_setting_title))
            item.findViewById<TextView>(R.id.text_item_setting_summary).setTextColor(ThemeResources.getSettingItemSummaryColor())
            item.findViewById<View>(R.id.underline).setBackgroundColor(ThemeResources.getDividerListColor())
        }
        listModeToggle.setButtonDrawable(ThemeResources.getCheckboxThemeDrawable())
    }
}
