package lib.page.core

import androidx.core.text.HtmlCompat

/** Turns item texts into what the quiz and the cards show. */
object TextFormatter {
    /**
     * [html]: the text may carry simple HTML marks (e.g. `<b>`), which are rendered;
     * [singleLine]: line breaks become spaces. A null text gives "".
     */
    fun formatText(text: CharSequence?, html: Boolean, singleLine: Boolean): CharSequence {
        // The text is trimmed before anything else; a null text returns "" at once.
        var s = text?.toString()?.trim() ?: return ""
        // A line break together with the whitespace around it becomes one space, e.g. "a \n  b"
        // gives "a b".
        if (singleLine) s = s.replace(Regex("\\s*\\n\\s*"), " ")
        // Trimmed again after rendering, since the rendered HTML can carry whitespace at its ends.
        return if (html) HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY).trim() else s
    }

    /** A pronunciation in brackets, "[ˈæpəl]"; one already in brackets or slashes stays as it is. */
    fun formatTts(tts: String): CharSequence {
        val s = formatStress(tts).trim()
        // An empty pronunciation stays empty rather than becoming "[]".
        return if (s.isEmpty() || s.startsWith("[") || s.startsWith("/")) s else "[$s]"
    }

    /**
     * A pronunciation as the stress-mark setting shows it: "always" keeps its stress marks (ˈ ˌ)
     * and syllable dots, "only_press" keeps them only while [pressed], "none" drops them.
     */
    fun formatStress(tts: String, pressed: Boolean = false): String {
        val mode = LanguageSettings.getStressMarkMode()
        return if (mode == "always" || pressed && mode == "only_press") tts else tts.replace(STRESS_MARKS, "")
    }

    /**
     * The dot in the class also removes every period, not only syllable dots.
     */
    private val STRESS_MARKS = Regex("[ˈˌ.]")
}
