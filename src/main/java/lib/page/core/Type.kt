package lib.page.core

/** User types; [Default] users step through the persisted study list. */
enum class Type(private val id: Int) {
    Default(0);

    /**
     * This is the declared id, e.g. 0 for Default, not the ordinal.
     */
    fun id(): Int = id
}
