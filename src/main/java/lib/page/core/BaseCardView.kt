package lib.page.core

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.R
import lib.wordbit.data.data3.Item3

/**
 * Base of the pattern card: the pattern, its form, meaning and explanation, and a detail part
 * (short form, vocabulary, reminder, error report) that "More" or a tap on the card opens.
 * PatternView runs onDismiss off the main thread and onVisibilityChanged on it.
 */
open class BaseCardView {
    @JvmField var patternLoader: PatternLoader? = null

    @JvmField var layoutMainPattern: View? = null
    @JvmField var textMainPattern: TextView? = null
    @JvmField var iconTtsPattern: View? = null
    @JvmField var textPatternForm: TextView? = null
    @JvmField var textMeanPattern: TextView? = null
    @JvmField var textExplanationPattern: TextView? = null
    @JvmField var buttonMorePattern: View? = null
    @JvmField var textMorePattern: TextView? = null
    @JvmField var layoutDetailPattern: View? = null
    @JvmField var layoutShortFormPattern: LinearLayout? = null
    @JvmField var textShortFormPattern: TextView? = null
    @JvmField var layoutVocabularyPattern: LinearLayout? = null
    @JvmField var textVocabularyPattern: TextView? = null
    @JvmField var layoutReminderPattern: LinearLayout? = null
    @JvmField var textReminderPattern: TextView? = null
    @JvmField var buttonReportErrorPattern: View? = null
    @JvmField var headerShortFormPattern: TextView? = null
    @JvmField var headerVocabularyPattern: TextView? = null
    @JvmField var headerReminderPattern: TextView? = null

    /**
     * Volatile because onDismiss reads these off the main thread while clicks change them on it.
     */
    @Volatile var item: Item3? = null
    @Volatile var isDetailOpen = false
        private set

    /** A newly bound pattern starts with its detail closed. */
    open fun bindItem(item: Item3) {
        this.item = item
        // Reset before onDismiss, so the new item's texts appear with the detail closed.
        isDetailOpen = false
        onDismiss()
    }

    /** Drops the shown pattern's texts for the bound item's, then shows them. */
    open fun onDismiss() {
        // With no item bound, nothing is loaded or shown.
        val item = item ?: return
        patternLoader?.read(item)
        onVisibilityChanged(isDetailOpen)
    }

    /** Shows the loaded texts, with the detail part open or closed. */
    open fun onVisibilityChanged(visibility: Boolean) {
        // With no loader, the views keep whatever texts they already had.
        val loader = patternLoader ?: return
        textMainPattern?.text = loader.pattern
        textPatternForm?.text = loader.form
        textMeanPattern?.text = loader.meaning
        textExplanationPattern?.text = loader.explanation
        // The explanation is hidden when it is null or empty.
        textExplanationPattern?.visibility = WordPanelBase.visibleIf(!loader.explanation.isNullOrEmpty())
        showPart(layoutShortFormPattern, textShortFormPattern, loader.shortForm)
        showPart(layoutVocabularyPattern, textVocabularyPattern, loader.vocabulary)
        showPart(layoutReminderPattern, textReminderPattern, loader.reminder)
        // The detail part follows the flag alone, even when none of its parts has any text.
        layoutDetailPattern?.visibility = WordPanelBase.visibleIf(visibility)
        textMorePattern?.setText(if (visibility) R.string.screen_less else R.string.screen_more)
    }

    private fun showPart(layout: View?, text: TextView?, value: String?) {
        text?.text = value
        // A part with no text is hidden entirely rather than shown empty.
        layout?.visibility = WordPanelBase.visibleIf(!value.isNullOrEmpty())
    }

    /**
     * A tap anywhere on the pattern toggles the detail, just as More does.
     */
    internal fun onClickPatternContainer(v: View) = onClickMore()

    internal fun onClickErrorReport(v: View) {
        // With no item bound, no report dialog opens.
        val item = item ?: return
        ErrorReportDialog().apply { setItem(item) }.show()
    }

    open fun onClickMore() {
        // The label switches between "less" and "more" along with the detail part.
        isDetailOpen = !isDetailOpen
        onVisibilityChanged(isDetailOpen)
    }

    open fun afterViews() {
        // Closed before the first bind, so the detail never starts open.
        layoutDetailPattern?.visibility = View.GONE
        applyTheme()
    }

    open fun applyTheme() {
        // textPatternForm and textMeanPattern must be bound whenever textMainPattern is, or the !!
        // throws.
        val main = textMainPattern ?: return
        ThemeResources.applyTextColors(main, textPatternForm!!, textMeanPattern!!)
        textExplanationPattern?.setTextColor(ThemeResources.getTextSubColor())
        textMorePattern?.setTextColor(ThemeResources.getPointColor())
        layoutDetailPattern?.setBackgroundResource(ThemeResources.getDetailBgDrawable())
        listOf(headerShortFormPattern, headerVocabularyPattern, headerReminderPattern).forEach {
            it?.let { header -> ThemeResources.applyHeaderDetailStyle(header) }
        }
        listOf(textShortFormPattern, textVocabularyPattern, textReminderPattern).forEach {
            it?.setTextColor(ThemeResources.getTextNorColor())
        }
        (buttonReportErrorPattern as? TextView)?.setTextColor(ThemeResources.getTextErrorReportColor())
    }
}
