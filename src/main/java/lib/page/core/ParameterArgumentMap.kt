package lib.page.core

class ParameterArgumentMap(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeProjection>,
    private val nullable: Boolean = false
) : TypeArgumentSubstitution() {

    /**
     * Convenience overload; nullable stays false.
     */
    constructor(parameters: List<TypeParameterDescriptor>, argumentsList: List<TypeProjection>) : this(
        parameters.toTypedArray(), argumentsList.toTypedArray()
    )

    override fun get(key: TypeDescriptor): TypeProjection? {
        val parameterDescriptor = key.constructor.declarationDescriptor as? TypeParameterDescriptor ?: return null

        val index = parameterDescriptor.index
        // Positional lookup: the key's index must be in range and the parameter at that slot must
        // match on typeConstructor, otherwise no argument is mapped.
        if (index >= parameters.size || parameters[index].typeConstructor != parameterDescriptor.typeConstructor) return null

        return arguments[index]
    }

    override fun approximateContravariantCapturedTypes(): Boolean {
        return nullable
    }

    override fun isEmpty(): Boolean {
        return arguments.isEmpty()
    }
}
