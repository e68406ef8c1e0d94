package lib.page.core

/** The content's language, from the prefix of [AppManager.Constants.packageString]. */
object LanguageType {
    /**
     * packageString must hold at least two characters.
     */
    private fun code() = AppManager.getConstants().packageString.substring(0, 2)

    @JvmStatic fun isArabic(): Boolean = code() == "ar"
    @JvmStatic fun isHebrew(): Boolean = code() == "he"
    @JvmStatic fun isJapanese(): Boolean = code() == "ja"
}
