package lib.page.core

import android.view.View
import android.widget.TextView
import lib.wordbit.data.data3.Item3

/**
 * One part of the quiz result's detail: shown only for items of [type], with every meaning of the
 * item, numbered (the short result shows the first one only).
 */
open class DetailSubView(val view: TextView, private val type: Item3.Type) {
    fun bind(block: QuizResultBlock) {
        val item = block.getItem()
        // GONE rather than INVISIBLE, so a view of another type takes no space.
        if (item.getType() != type) {
            view.visibility = View.GONE
            return
        }
        val means = item.getWordData().getMeanList().orEmpty()
        // The numbering appears only for two or more meanings: ["a", "b"] gives "1. a\n2. b" and
        // ["a"] gives "a"; with no meanings the text is empty.
        view.text = means.mapIndexed { i, m -> if (means.size > 1) "${i + 1}. $m" else m }.joinToString("\n")
        view.setTextColor(ThemeResources.getTextNorColor())
        view.visibility = View.VISIBLE
    }

    /** Back to the top of the text. */
    fun reset() {
        view.scrollTo(0, 0)
    }
}

class DetailWordSubView(view: TextView) : DetailSubView(view, Item3.Type.WORD)

class DetailSentenceSubView(view: TextView) : DetailSubView(view, Item3.Type.SENTENCE)

class DetailPatternSubView(view: TextView) : DetailSubView(view, Item3.Type.PATTERN)

class DetailWordImageView(view: TextView) : DetailSubView(view, Item3.Type.ELEMENTRY)
