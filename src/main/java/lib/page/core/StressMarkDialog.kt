package lib.page.core

import lib.wordbit.R
import lib.wordbit.setting.pronunciation.ChoiceVoiceItemAdapter

/** Picks the stress-mark (or syllable) display mode; the value is the stored mode, str its title. */
class StressMarkDialog : ChoiceVoiceDialog() {
    interface OnSelectListener {
        fun onSelect(value: String?, str: String?)
    }

    /**
     * Adapts the listener so that ChoiceVoiceDialog's selection hands its key and title to
     * onSelect in that order.
     */
    fun setOnSelectListener(listener: OnSelectListener) = setListener(object : SelectionListener {
        override fun onSelected(selectedKey: String?, selectedTitle: String?) = listener.onSelect(selectedKey, selectedTitle)
    })

    override fun setupTitle() {
        // This panel is built only to supply the stress-mark icon and title resources.
        val panel = TtsSettingsPanel()
        icon_title.setImageResource(panel.getStressMarkIconRes())
        text_title.setText(panel.getStressMarkTitleRes())
        // Keys in the order of titles_stress_mark_n_syllable, which TtsSettingsPanel's summary reads.
        adapter = ChoiceVoiceItemAdapter(context, arrayOf("only_press", "always", "none"),
            R.array.titles_stress_mark_n_syllable) { LanguageSettings.getStressMarkMode() }
        list.adapter = adapter
    }
}
