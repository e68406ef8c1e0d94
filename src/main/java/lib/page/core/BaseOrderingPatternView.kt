package lib.page.core

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.data.data3.Item3
import lib.wordbit.learning.LearningFragment

/**
 * Ordering quiz for a pattern: its meaning is the question and its words lie shuffled on buttons.
 * Tapping a word adds it to the answer, delete takes the last one back, hint puts the next right
 * word (after taking back wrong ones). With every word placed the answer is judged.
 */
open class BaseOrderingPatternView {
    @JvmField var fragment: LearningFragment? = null
    @JvmField var txtQuestion: TextView? = null
    @JvmField var txtUserAnswer: TextView? = null
    @JvmField var btnDelete: View? = null
    @JvmField var btnHint: View? = null
    @JvmField var scrollExampleRows: View? = null
    @JvmField var layoutExampleRows: LinearLayout? = null

    private var words: List<String> = emptyList()
    private val chips = mutableListOf<Button>()
    /** Indices into [chips], in the order the words were placed. */
    private val picked = mutableListOf<Int>()

    fun bindItem(item: Item3) {
        // Splits on runs of whitespace. Empty content gives a single empty word, and so one empty
        // chip.
        words = item.getContent().orEmpty().trim().split(Regex("\\s+"))
        txtQuestion?.text = TextFormatter.formatText(item.getWordData().getMeanList()?.firstOrNull(), true, false)
        // Cleared before the chips are rebuilt, so chip indices start from 0 again.
        picked.clear()
        chips.clear()
        val rows = layoutExampleRows ?: return
        rows.removeAllViews()
        // i is the shuffled position and equals the chip's index in chips, which is what pick(i)
        // relies on.
        words.shuffled().forEachIndexed { i, word ->
            if (i % 3 == 0) rows.addView(LinearLayout(rows.context))
            val chip = Button(rows.context).apply {
                text = word
                isAllCaps = false
                setBackgroundResource(ThemeResources.getButtonQuizExampleDrawable())
                setOnClickListener { pick(i) }
            }
            (rows.getChildAt(rows.childCount - 1) as LinearLayout).addView(chip, LinearLayout.LayoutParams(0, -2, 1f))
            chips.add(chip)
        }
        (btnHint as? ImageView)?.setImageResource(ThemeResources.getIconHintDrawable())
        listOf(txtQuestion, txtUserAnswer).forEach { it?.setTextColor(ThemeResources.getQuizQuestionColor()) }
        scrollExampleRows?.scrollTo(0, 0)
        showAnswer()
    }

    private fun answerWords() = picked.map { chips[it].text.toString() }

    private fun showAnswer() {
        txtUserAnswer?.text = answerWords().joinToString(" ")
    }

    private fun pick(chip: Int) {
        // Ignores a chip already placed, and any tap once the answer is full.
        if (chip in picked || picked.size == words.size) return
        picked.add(chip)
        chips[chip].isEnabled = false
        showAnswer()
        // Judged once, when the last word is placed. Words are compared by text, so equal words on
        // different chips are interchangeable.
        if (picked.size == words.size) fragment?.mQuizView?.answer(answerWords() == words)
    }

    fun onDeleteClick() {
        // Once every word is placed, the answer has been judged and cannot be taken back.
        if (picked.isEmpty() || picked.size == words.size) return
        chips[picked.removeAt(picked.size - 1)].isEnabled = true
        showAnswer()
    }

    fun onHintClick(v: View) {
        if (picked.size == words.size) return
        // Takes words back from the end until the placed words form a correct start. For the
        // answer "a b c" with "a c" placed, "c" is removed.
        while (picked.isNotEmpty() && answerWords() != words.subList(0, picked.size)) onDeleteClick()
        val next = words.getOrNull(picked.size) ?: return
        // The first free chip carrying the next word; with duplicate words, any free copy fits.
        chips.indices.firstOrNull { it !in picked && chips[it].text.toString() == next }?.let { pick(it) }
    }
}
