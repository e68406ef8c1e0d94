package lib.page.core

import android.content.Context
import lib.wordbit.data.data3.Item3

/**
 * Texts of the word card's main part, read from an item's word data by [load].
 */
class CardBean {
    var word: String? = null
    var pronunciation: String? = null
    var voiceSymbol: String? = null
    var grammar: String? = null
    var meaning: String? = null

    /** The pronunciation follows the voice setting: the second one is the "uk" voice. */
    fun load(item: Item3) {
        val data = item.wordData
        val tts = data.ttsList
        // The UK reading is used only when a second TTS entry exists; otherwise the first one is
        // used.
        val uk = LanguageSettings.getVoiceType() == "uk" && tts.size > 1
        word = item.content
        pronunciation = tts.getOrNull(if (uk) 1 else 0)
        // A voice tag shows only when there are two voices to choose from.
        voiceSymbol = if (tts.size > 1) (if (uk) "  UK" else "  US") else null
        grammar = data.grammar
        // All meanings, one per line.
        meaning = data.meanList.joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context?, source: Any?) = CardBean()
    }
}
