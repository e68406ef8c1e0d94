package lib.page.core

class ParameterArgumentMap(
    val parameters: Array<hy2>,
    val arguments: Array<ek3>,
    private val nullable: Boolean = false
) : hk3() {

    /**
     * Convenience overload; nullable stays false.
     */
    constructor(parameters: List<hy2>, argumentsList: List<ek3>) : this(
        parameters.toTypedArray(), argumentsList.toTypedArray()
    )

    override fun e(key: jj3): ek3? {
        val parameterDescriptor = key.J0().b() as? hy2 ?: return null

        val index = parameterDescriptor.index
        // Positional lookup: the key's index must be in range and the parameter at that slot must
        // match on g(), otherwise no argument is mapped.
        if (index >= parameters.size || parameters[index].g() != parameterDescriptor.g()) return null

        return arguments[index]
    }

    override fun b(): Boolean {
        return nullable
    }

    override fun f(): Boolean {
        return arguments.isEmpty()
    }
}
