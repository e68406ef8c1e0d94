package lib.page.core

/** A type entry of a serialized type table; [toBuilder] makes a changed copy. */
class ProtoType(val nullable: Boolean = false) {
    fun toBuilder() = Builder(nullable)

    class Builder(private var nullable: Boolean) {
        fun setNullable(value: Boolean) = apply { nullable = value }

        fun build() = ProtoType(nullable)
    }
}

/** Types from index [firstNullable] on are nullable; -1 means none is. */
class ProtoTypeTable(val typeList: List<ProtoType>, val firstNullable: Int = -1) {
    fun hasFirstNullable() = firstNullable != -1
}
