/*
 * Holds one level of type alias expansion: the alias, its arguments and a chain to an outer level.
 * It also maps each alias parameter's original descriptor to the argument at the same position.
 * create builds that map, substituteParameter looks up a constructor's parameter in it, and
 * containsDescriptor searches this level and every outer one.
 */
package lib.page.core

class TypeSubstitution {
    /**
     * @see create
     */
    private constructor(
        outer: TypeSubstitution?,
        descriptor: TypeAliasDescriptor,
        typeArguments: List<TypeProjection>,
        substitution: Map<TypeParameterDescriptor, TypeProjection>
    ) 
    {
        this.outer = outer
        this.descriptor = descriptor
        this.typeArguments = (typeArguments)
        this.substitution = substitution

    }


    fun substituteParameter(constructor: TypeConstructor): TypeProjection? {
        val typeParameterDescriptor = constructor.declarationDescriptor as? TypeParameterDescriptor
        // Returns null when the constructor does not declare a type parameter or when that
        // parameter has no mapped argument.
        return if (typeParameterDescriptor != null) substitution.get(typeParameterDescriptor) else null
    }

    fun containsDescriptor(descriptor: TypeAliasDescriptor): Boolean {
        if (this.descriptor == descriptor) {
            return true
        }
        val parent: TypeSubstitution? = this.outer
        // Recurses outward, so the result is true if this level or any enclosing level has the
        // descriptor.
        if (parent == null || !parent.containsDescriptor(descriptor)) {
            return false
        }
        return true
    }
    val descriptor: TypeAliasDescriptor
    val typeArguments: List<TypeProjection>

    val outer: TypeSubstitution?
    private val substitution: Map<TypeParameterDescriptor, TypeProjection>
    
    companion object{
        fun create(outer: TypeSubstitution?, typeAliasDescriptor: TypeAliasDescriptor, arguments: List<TypeProjection>): TypeSubstitution {

            val parameterDescriptors: List<TypeParameterDescriptor> = typeAliasDescriptor.typeConstructor.parameters
            val originals = parameterDescriptors.map { it.original }
            // zip stops at the shorter list: 2 parameters and 3 arguments give 2 entries. Keys are
            // original descriptors, so lookups must use originals as well.
            return TypeSubstitution(outer, typeAliasDescriptor, arguments, originals.zip(arguments).toMap())
        }
    }
}
