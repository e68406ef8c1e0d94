package lib.page.core

import java.util.LinkedHashSet

object PrimitiveTypeNames {
    // Class ids of the primitive types plus String, Boolean and Enum
    val primitiveFqNames: Set<ClassId> =
        (PrimitiveType.NUMBER_TYPES.map { StandardNames.getPrimitiveFqName(it) } +
            StandardNames.FqNames.string.toSafe() +
            StandardNames.FqNames._boolean.toSafe() +
            StandardNames.FqNames._enum.toSafe())
            .mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    fun allClassIds(): Set<ClassId> = primitiveFqNames
}
