package lib.page.core

/** A simple (one-segment) name such as `Int`. */
data class Name(val identifier: String) {
    override fun toString() = identifier
}

/** A dotted fully qualified name such as `kotlin.Int`; equal when the text is equal. */
data class FqName(private val fqName: String) {
    fun toSafe(): FqName = this

    /**
     * Example: "kotlin.Int" has parent "kotlin"; a name without a dot has an empty parent.
     */
    fun parent(): FqName = FqName(fqName.substringBeforeLast('.', ""))

    fun shortName(): Name = Name(fqName.substringAfterLast('.'))

    override fun toString() = fqName
}

/** A class identified by its package and its name, printed `kotlin/Int`. */
data class ClassId(val packageFqName: FqName, val shortClassName: Name) {
    /**
     * Example: package kotlin.collections and name List print as kotlin/collections/List.
     */
    override fun toString() = "$packageFqName".replace('.', '/') + "/" + shortClassName

    companion object {
        /**
         * Splits at the last dot: "kotlin.Int" gives package kotlin and name Int.
         */
        @JvmStatic
        fun topLevel(fqName: FqName) = ClassId(fqName.parent(), fqName.shortName())
    }
}

enum class PrimitiveType(val typeName: String) {
    /**
     * typeName must equal the kotlin class name, since getPrimitiveFqName prefixes it with
     * "kotlin.".
     */
    BOOLEAN("Boolean"), CHAR("Char"), BYTE("Byte"), SHORT("Short"), INT("Int"), FLOAT("Float"), LONG("Long"), DOUBLE("Double");

    companion object {
        /** Every primitive type except BOOLEAN, in declaration order. */
        @JvmField
        val NUMBER_TYPES: Set<PrimitiveType> = setOf(CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE)
    }
}

/** Names of the built-in types of package `kotlin`. */
object StandardNames {
    fun getPrimitiveFqName(primitiveType: PrimitiveType) = FqName("kotlin." + primitiveType.typeName)

    object FqNames {
        val string = FqName("kotlin.String")
        val _boolean = FqName("kotlin.Boolean")
        val _enum = FqName("kotlin.Enum")
    }
}
