package lib.page.core

/** The app's build constants. */
object AppManager {
    /** Database file and version; language of the content and which settings it supports. */
    class Constants {
        @JvmField val DATABASE_NAME = "vocabulary.db"
        @JvmField val DATABASE_VERSION = 1
        /** Starts with the content's language code. */
        @JvmField val packageString = "en.vocabulary"

        /**
         * These answers are fixed for this build and take no settings into account.
         */
        fun isSupportVoiceType(): Boolean = true
        fun isSupportContentClick(): Boolean = false
        fun isSupportStressMark(): Boolean = true
    }

    /**
     * One shared instance; getConstants always returns this same object.
     */
    private val constants = Constants()

    @JvmStatic fun getConstants(): Constants = constants
}
