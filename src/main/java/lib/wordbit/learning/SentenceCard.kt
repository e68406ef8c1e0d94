package lib.wordbit.learning

import android.view.View
import lib.page.core.ErrorReportDialog
import lib.page.core.TextFormatter
import lib.page.core.ThemeResources
import lib.wordbit.data.data3.Item3
import lib.wordbit.databinding.LayoutLearningSentenceBinding

/**
 * The sentence card: the sentence, its pronunciation, its meaning and a line of information.
 */
class SentenceCard(val binding: LayoutLearningSentenceBinding) {
    private var item: Item3? = null

    init {
        binding.buttonReportErrorSentence.root.setOnClickListener {
            item?.let { ErrorReportDialog().apply { setItem(it) }.show() }
        }
    }

    fun bindItem(item: Item3) {
        this.item = item
        val data = item.wordData
        val b = binding
        b.textMainSentence.text = item.content
        show(b.layoutTtsSentence, data.ttsList.firstOrNull()?.let { TextFormatter.formatStress(it) }) { b.textTtsSentence.text = it }
        show(b.textExplain, data.meanList.joinToString("\n")) { b.textExplain.text = it }
        show(b.textInformation, data.information ?: data.explanation) { b.textInformation.text = it }
    }

    private fun show(view: View, text: String?, set: (String?) -> Unit) {
        set(text)
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun applyTheme() {
        val b = binding
        ThemeResources.applyTextColors(b.textMainSentence, b.textTtsSentence, b.textExplain)
        b.textInformation.setTextColor(ThemeResources.getTextSubColor())
        b.iconTtsSentence.setImageResource(ThemeResources.getIconTtsTheme())
        b.buttonReportErrorSentence.root.setTextColor(ThemeResources.getTextErrorReportColor())
    }
}
