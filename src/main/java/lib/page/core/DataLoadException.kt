package lib.page.core

/** A list's data could not be loaded. */
class DataLoadException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
