/*
 * Gives indexed access to a type table's types, built once at construction so lookups do no
 * rebuilding.
 */
package lib.page.core

class ProtoTypeList(typeTable: ProtoTypeTable) {
    // types from the firstNullable index onwards are rebuilt as nullable
    private val types: List<ProtoType> = if (typeTable.hasFirstNullable()) {
        val firstNullableIndex = typeTable.firstNullable
        val types = typeTable.typeList
        // Example: firstNullable 2 over three types keeps indices 0 and 1 as they are and rebuilds
        // index 2.
        types.mapIndexed { i, type ->
            if (i >= firstNullableIndex) {
                type.toBuilder().apply { setNullable(true) }.build()
            } else type
        }
    } else typeTable.typeList

    fun getType(index: Int): ProtoType = types[index]
}
