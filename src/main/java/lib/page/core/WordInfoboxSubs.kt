package lib.page.core

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.databinding.InfoboxVerticalBinding
import lib.wordbit.databinding.ItemConjuListBinding
import lib.wordbit.databinding.ItemInfoboxBinding
import lib.wordbit.databinding.ItemInfoboxOriginBinding
import lib.wordbit.infobox.hanzi.LayoutInfoboxHanzi

/**
 * The boxes WordInfobox adds to the word card, one class per kind of entry. Each box has the
 * entry's title as header and its content as text; its rows are the entry's items.
 */
abstract class InfoboxSub {
    /**
     * Inflates the box and attaches it to container. A null or empty header hides the header view.
     */
    protected fun box(entry: InfoboxEntry, container: LinearLayout, header: String? = entry.title): InfoboxVerticalBinding {
        val b = InfoboxVerticalBinding.inflate(LayoutInflater.from(container.context), container, true)
        b.root.setBackgroundColor(ThemeResources.getBgDetail2Color())
        setText(b.headerInfo, header)
        ThemeResources.applyHeaderDetail2Style(b.headerInfo)
        setText(b.textInfoContent, entry.content)
        return b
    }

    /**
     * row supplies the voice, meaning and grammar. content is passed separately so that callers
     * can change the shown text.
     */
    protected fun row(parent: LinearLayout, content: String?, row: InfoboxEntry): ItemInfoboxBinding {
        val r = ItemInfoboxBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        r.root.setBackgroundResource(ThemeResources.getInfoboxItemBgDrawable())
        r.dividerInfoboxItem.setBackgroundColor(ThemeResources.getDividerListColor())
        // The more arrow is never shown in these rows.
        r.imageMore.visibility = View.GONE
        setText(r.textContent, content)
        // Voice is stress-formatted only when present, and null hides the field.
        setText(r.textVoice, row.voice?.let { TextFormatter.formatStress(it) })
        setText(r.textMean, row.mean)
        setText(r.textGrammer, row.grammar)
        return r
    }

    /**
     * Null or empty text hides the view as GONE, so empty fields take no space.
     */
    protected fun setText(view: TextView, text: String?) {
        view.text = text
        view.visibility = WordPanelBase.visibleIf(!text.isNullOrEmpty())
        view.setTextColor(ThemeResources.getTextDetail2Color())
    }
}

/** A text under the header, with the entry's rows below it. */
open class VerticalInfoboxSub : InfoboxSub() {
    open fun bind(entry: InfoboxEntry, container: LinearLayout): InfoboxVerticalBinding {
        val b = box(entry, container)
        entry.items.forEach { row(b.container, it.content, it) }
        return b
    }
}

/** The header beside the forms, e.g. plural or feminine. */
class HorizontalInfoboxSub : VerticalInfoboxSub() {
    override fun bind(entry: InfoboxEntry, container: LinearLayout): InfoboxVerticalBinding {
        val b = super.bind(entry, container)
        // Runs after the vertical bind has added the rows. The header keeps its own width and the
        // rows take the rest (weight 1).
        b.root.orientation = LinearLayout.HORIZONTAL
        b.headerInfo.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        b.container.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        return b
    }
}

/** The word set against each of its antonyms. */
class AntonymInfoboxSub : InfoboxSub() {
    fun bind(word: String, entry: InfoboxEntry, container: LinearLayout) {
        val b = box(entry, container)
        // e.g. word "hot" with antonym "cold" shows "hot ↔ cold".
        entry.items.forEach { row(b.container, "$word ↔ ${it.content}", it) }
    }
}

/** Where the word comes from: one row per word part, with its era and meaning. */
class OriginInfobox : InfoboxSub() {
    fun bind(word: String, entry: InfoboxEntry, container: LinearLayout) {
        // Without a title, the word itself heads the box.
        val b = box(entry, container, entry.title ?: word)
        entry.items.forEach {
            val r = ItemInfoboxOriginBinding.inflate(LayoutInflater.from(container.context), b.container, true)
            // The item's part is shown when set, and its content otherwise.
            setText(r.textPart, it.part ?: it.content)
            setText(r.textEra, it.era)
            setText(r.textMean, it.mean)
        }
    }
}

/** Conjugation tables: a header (the tense and a note) and one row per person. */
class ConjugationInfoboxSub : InfoboxSub() {
    /** The tables shown for the current word. */
    val tables = ArrayList<View>()

    fun reset() = tables.clear()

    fun bind(entry: InfoboxEntry, container: LinearLayout) {
        // An entry without items is shown as a single row of its own.
        val rows = entry.items.ifEmpty { listOf(entry) }
        rows.forEachIndexed { i, it ->
            val r = ItemConjuListBinding.inflate(LayoutInflater.from(container.context), container, true)
            // Only the first row shows the header, so the rows read as one table.
            r.layoutHeader.visibility = WordPanelBase.visibleIf(i == 0)
            setText(r.textHeaderSort, entry.title)
            r.textHeaderSort.setTextColor(ThemeResources.getPointColor())
            // The check fails only when the entry stands in for its rows. Its content is then
            // already the row text, so it is not repeated here.
            setText(r.textHeaderExplain, if (rows === entry.items) entry.content else null)
            setText(r.textPrefix, it.prefix)
            setText(r.textContent, it.content)
            r.buttonTts.visibility = View.GONE
            r.dividerSubInfo.setBackgroundColor(ThemeResources.getDividerListColor())
            // Only each table's first row is recorded, one per bind. reset clears the list.
            if (i == 0) tables.add(r.root)
        }
    }
}

/** Up to five characters or words, each with its reading and meaning. */
class HanziInfobox {
    fun bind(entryType: String, entry: InfoboxEntry, container: LinearLayout) {
        val h = LayoutInfoboxHanzi(container.context)
        container.addView(h)
        h.header_info.text = entry.title ?: entryType
        val slots = listOf(
            listOf(h.item_infobox1, h.divider_infobox_item1, h.text_content1, h.text_voice1, h.text_mean1, h.image_more1),
            listOf(h.item_infobox2, h.divider_infobox_item2, h.text_content2, h.text_voice2, h.text_mean2, h.image_more2),
            listOf(h.item_infobox3, h.divider_infobox_item3, h.text_content3, h.text_voice3, h.text_mean3, h.image_more3),
            listOf(h.item_infobox4, h.divider_infobox_item4, h.text_content4, h.text_voice4, h.text_mean4, h.image_more4),
            listOf(h.item_infobox5, h.divider_infobox_item5, h.text_content5, h.text_voice5, h.text_mean5, h.image_more5))
        val items = entry.items
        // There are only five slots, so items past the fifth are not shown. Slots without an item
        // are hidden.
        slots.forEachIndexed { i, views ->
            val item = items.getOrNull(i)
            views[0].visibility = WordPanelBase.visibleIf(item != null)
            // A divider follows every shown item but the last, e.g. with 3 items only slots 0 and
            // 1 show one.
            views[1].visibility = WordPanelBase.visibleIf(i < items.size - 1)
            (views[2] as TextView).text = item?.content
            (views[3] as TextView).text = item?.voice?.let { TextFormatter.formatStress(it) }
            (views[4] as TextView).text = item?.mean
            views[5].visibility = View.GONE
        }
    }
}

/** Words easily confused with this one, each with its meaning. */
class ConfuseInfobox : VerticalInfoboxSub()
