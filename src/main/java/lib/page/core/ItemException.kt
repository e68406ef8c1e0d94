package lib.page.core

/** An item cannot be shown. */
class ItemException(message: String? = null) : RuntimeException(message)
