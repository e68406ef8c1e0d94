package lib.page.core

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.databinding.ItemDetailExampleBinding

/**
 * Base of the word card: the word, its pronunciation, grammar and meanings, and a detail part
 * (infobox, examples, error report) that "More" opens and closes. WordCardPanel reads the item in
 * updateInBackground off the main thread and runs updateUi and resetUi on the main thread.
 */
open class WordPanelBase {
    @JvmField var cardBean: CardBean? = null
    @JvmField var cardExtraBean: CardExtraBean? = null

    @JvmField var mainWordLayout: LinearLayout? = null
    @JvmField var voiceSymbolText: TextView? = null
    @JvmField var mainWordText: TextView? = null
    @JvmField var ttsWordLayout: LinearLayout? = null
    @JvmField var ttsWordIcon: ImageView? = null
    @JvmField var ttsWordText: TextView? = null
    @JvmField var grammarWordLayout: LinearLayout? = null
    @JvmField var grammarWordText: TextView? = null
    @JvmField var meanWordText: TextView? = null
    @JvmField var moreWordButton: LinearLayout? = null
    @JvmField var moreWordText: TextView? = null
    @JvmField var detailWordLayout: LinearLayout? = null
    @JvmField var reportErrorButton: Button? = null
    @JvmField var exampleGameLayout: LinearLayout? = null
    @JvmField var exampleLayout: LinearLayout? = null
    @JvmField var switchExampleField: LinearLayout? = null
    @JvmField var switchExampleTypeButton: LinearLayout? = null
    @JvmField var switchExampleImage: ImageView? = null
    @JvmField var switchExampleLine: View? = null
    @JvmField var exampleTypeText: TextView? = null
    @JvmField var emojiGuideText: TextView? = null
    @JvmField var exampleStartText: TextView? = null
    @JvmField var exampleStartImage: ImageView? = null

    /**
     * Volatile because updateInBackground reads it off the main thread while it is set elsewhere.
     */
    @Volatile var item: Item3? = null
    var isDetailOpen = false
        private set
    var exampleViews: List<ItemDetailExampleBinding> = emptyList()
        private set
    private var hasInfobox = false

    /**
     * The parts are set here. The container is set only in initViews, and the infobox is bound
     * only after that.
     */
    val infobox = WordInfobox().apply {
        mInfoboxHorizontalSub = HorizontalInfoboxSub()
        mInfoboxVerticalSub = VerticalInfoboxSub()
        mInfoboxAntonymSub = AntonymInfoboxSub()
        mInfoboxOriginSub = OriginInfobox()
        mInfoboxConjuSub = ConjugationInfoboxSub()
        mInfoboxHanziSub = HanziInfobox()
        mInfoboxConfuseSub = ConfuseInfobox()
    }

    open fun bindItem(item: Item3) {
        // The item is set first, so the detail closes and the load reads the new word.
        this.item = item
        resetUi()
        updateInBackground()
    }

    /** Reads the bound item's texts and examples, then shows them. */
    open fun updateInBackground() {
        // Read once into a local, so this pass works on one item. With none bound, nothing loads.
        val item = item ?: return
        cardBean?.load(item)
        cardExtraBean?.load(item)
        updateUi()
    }

    /** Every newly bound word starts with its detail closed. */
    open fun resetUi() {
        isDetailOpen = false
        showDetail()
    }

    open fun updateUi() {
        val item = item ?: return
        val bean = cardBean ?: return
        mainWordText?.text = bean.word
        // Shows the pronunciation in its unpressed form.
        showPronunciation(false)
        ttsWordLayout?.visibility = visibleIf(!bean.pronunciation.isNullOrEmpty())
        voiceSymbolText?.text = bean.voiceSymbol
        grammarWordText?.text = bean.grammar
        grammarWordLayout?.visibility = visibleIf(!bean.grammar.isNullOrEmpty())
        meanWordText?.text = bean.meaning
        // Bound only when initViews found the infobox container.
        if (hasInfobox) infobox.bindItem(item)
        showExamples()
    }

    private fun showDetail() {
        detailWordLayout?.visibility = visibleIf(isDetailOpen)
        moreWordText?.setText(if (isDetailOpen) R.string.screen_less else R.string.screen_more)
    }

    private fun showExamples() {
        val extra = cardExtraBean ?: return
        // In cover mode, each example's meaning stays behind a tap prompt.
        val cover = extra.exampleType == CardExtraBean.TYPE_COVER
        exampleLayout?.visibility = visibleIf(extra.examples.isNotEmpty())
        exampleTypeText?.setText(if (cover) R.string.screen_example_cover else R.string.screen_example_mean)
        switchExampleImage?.isSelected = cover
        // Only as many examples show as views were found. Extra examples are dropped and unused
        // views are hidden.
        exampleViews.forEachIndexed { i, b ->
            val example = extra.examples.getOrNull(i)
            b.root.visibility = visibleIf(example != null)
            b.textExample.text = example?.text
            b.textMean.text = example?.mean
            b.textMean.visibility = visibleIf(!cover)
            b.textExampleCover.visibility = visibleIf(cover)
        }
    }

    private fun showPronunciation(pressed: Boolean) {
        // A null pronunciation clears the text.
        ttsWordText?.text = cardBean?.pronunciation?.let { TextFormatter.formatStress(it, pressed) }
    }

    private fun toggleDetail() {
        isDetailOpen = !isDetailOpen
        showDetail()
    }

    /**
     * Tapping the word area toggles the detail, like the More button does.
     */
    internal fun onClickWordContainer(v: View) = toggleDetail()

    /** The example game has no screen in this app; its control stays hidden. */
    open fun onClickExampleGame() {}

    open fun onClickSwitchExampleType() {
        cardExtraBean?.switchExampleType()
        showExamples()
    }

    internal fun onClickErrorReport(v: View) {
        val item = item ?: return
        ErrorReportDialog().apply { setItem(item) }.show()
    }

    open fun onClickMoreWord() = toggleDetail()

    open fun initViews() {
        detailWordLayout?.let { detail ->
            detail.findViewById<LinearLayout>(R.id.container_word_infobox)?.let {
                infobox.container_word_infobox = it
                hasInfobox = true
            }
            // Example views missing from the layout are skipped, so there may be fewer than five.
            exampleViews = EXAMPLE_IDS.mapNotNull { detail.findViewById<View>(it) }.map { ItemDetailExampleBinding.bind(it) }
        }
        exampleViews.forEach { b ->
            b.iconTts.visibility = View.GONE
            b.textPinyin.visibility = View.GONE
            b.textUserPinyin.visibility = View.GONE
            b.textCover.visibility = View.GONE
            b.textExampleCover.setText(R.string.screen_example_tap)
            // A tap on a covered example shows its meaning.
            b.root.setOnClickListener {
                // The meaning stays shown until showExamples runs again and covers it.
                b.textMean.visibility = View.VISIBLE
                b.textExampleCover.visibility = View.GONE
            }
        }
        // Under "only_press" a press on the pronunciation shows its stress marks until released.
        ttsWordText?.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> showPronunciation(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> showPronunciation(false)
            }
            // Returning true consumes the touch, so in that mode the view gets no click.
            LanguageSettings.getStressMarkMode() == "only_press"
        }
        exampleGameLayout?.visibility = View.GONE
        emojiGuideText?.visibility = View.GONE
        // Runs after exampleViews is filled, so the examples are themed too.
        applyTheme()
        showDetail()
    }

    open fun applyTheme() {
        val word = mainWordText ?: return
        // When mainWordText is bound, ttsWordText and meanWordText must be bound too, or this
        // throws.
        ThemeResources.applyTextColors(word, ttsWordText!!, meanWordText!!)
        grammarWordText?.setTextColor(ThemeResources.getTextSubColor())
        voiceSymbolText?.setTextColor(ThemeResources.getTextSubColor())
        ttsWordIcon?.setImageResource(ThemeResources.getIconTtsTheme())
        moreWordText?.setTextColor(ThemeResources.getPointColor())
        exampleTypeText?.setTextColor(ThemeResources.getTextNorColor())
        reportErrorButton?.setTextColor(ThemeResources.getTextErrorReportColor())
        detailWordLayout?.setBackgroundResource(ThemeResources.getDetailBgDrawable())
        exampleViews.forEach { b ->
            b.root.setBackgroundResource(ThemeResources.getItemBgDetailExampleDrawable())
            ThemeResources.applyTextColors(b.textExample, b.textExampleCover, b.textMean)
        }
        // Infobox boxes take theme colours only when bound, so they are bound again here.
        val item = item
        if (hasInfobox && item != null) infobox.bindItem(item)
    }

    companion object {
        private val EXAMPLE_IDS = intArrayOf(R.id.item_example1, R.id.item_example2, R.id.item_example3,
            R.id.item_example4, R.id.item_example5).toList()

        /**
         * GONE rather than INVISIBLE, so hidden views take no space.
         */
        internal fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
    }
}
