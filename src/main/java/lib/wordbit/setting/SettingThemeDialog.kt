package lib.wordbit.setting

import android.content.Context
import android.os.Bundle
import lib.page.core.BaseDialog
import lib.page.core.LanguageSettings
import lib.page.core.ThemeResources
import lib.wordbit.R
import lib.wordbit.databinding.DialogSettingThemeBinding
import lib.wordbit.setting.pronunciation.ChoiceVoiceItemAdapter

/**
 * Theme choice: one of ThemeResources' twelve themes or "random". Done stores it, drops the
 * cached theme so the next lookup uses it, and calls [onPicked] to restyle.
 */
class SettingThemeDialog(context: Context, private val onPicked: () -> Unit) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSettingThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = ChoiceVoiceItemAdapter(context, THEME_KEYS, R.array.settings_titles_theme) { LanguageSettings.getThemeName() }
        binding.textTitle.setText(R.string.settings_title_theme)
        binding.listTheme.adapter = adapter
        adapter.refreshData()
        binding.layoutTitle.setBackgroundColor(ThemeResources.getNorColor())
        ThemeResources.applyDefaultButtonStyle(binding.buttonCancel)
        ThemeResources.applyDefaultButtonStyle(binding.buttonDone)
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonDone.setOnClickListener {
            adapter.getSelectedKey()?.let {
                LanguageSettings.setThemeName(it)
                ThemeResources.resetTheme()
                onPicked()
            }
            dismiss()
        }
    }

    companion object {
        val THEME_KEYS = Array(12) { ThemeResources.themeNames[it]!! } + "random"
    }
}
