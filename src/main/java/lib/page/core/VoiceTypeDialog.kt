package lib.page.core

/** The voice-type picker (the same list as ChoiceVoiceDialog), reporting through [OnSelectListener]. */
class VoiceTypeDialog : ChoiceVoiceDialog() {
    interface OnSelectListener {
        fun onSelect(value: String?, str: String?)
    }

    fun setOnSelectListener(listener: OnSelectListener) = setListener(object : SelectionListener {
        // The selected key arrives as value and the selected title as str.
        override fun onSelected(selectedKey: String?, selectedTitle: String?) = listener.onSelect(selectedKey, selectedTitle)
    })
}
