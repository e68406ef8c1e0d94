package lib.page.core

import android.content.Context
import lib.wordbit.data.data3.Item3

/**
 * Texts of a pattern card, read from a pattern item's data by [read].
 */
class PatternLoader {
    var pattern: String? = null
    var form: String? = null
    var meaning: String? = null
    var explanation: String? = null
    var shortForm: String? = null
    var vocabulary: String? = null
    var reminder: String? = null

    fun read(item: Item3) {
        val data = item.wordData
        pattern = item.content
        form = data.form
        meaning = data.meanList.joinToString("\n")
        explanation = data.explanation
        shortForm = data.shortForm
        vocabulary = data.vocabulary
        reminder = data.reminder
    }

    companion object {
        @JvmStatic
        fun load(context: Context?, data: Any?) = PatternLoader()
    }
}
