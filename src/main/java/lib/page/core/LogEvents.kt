package lib.page.core

/** Records which items the user was shown. */
class LogEvents private constructor() {
    fun logItem(key: Any?) {
        // Only writes a debug log line; the key may be null.
        Logger.log("LogEvents", "item shown: $key")
    }

    companion object {
        private val instance = LogEvents()

        @JvmStatic
        fun get(): LogEvents = instance
    }
}
