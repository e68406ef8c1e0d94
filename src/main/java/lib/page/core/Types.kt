package lib.page.core

interface TypeMarker

/** A type: a [constructor] applied to arguments, possibly behind wrappers. */
interface TypeDescriptor : TypeMarker {
    val constructor: TypeConstructor

    /** The innermost type behind any wrappers; the type itself when it wraps nothing. */
    val unwrappedType: TypeDescriptor get() = this
}

interface SimpleType : TypeDescriptor

interface SpecialType : TypeDescriptor

/** A type argument. */
interface TypeProjection

/** A substitution of types by type arguments. */
abstract class TypeArgumentSubstitution {
    /** The argument that replaces [key], or null when this substitution does not touch it. */
    abstract fun get(key: TypeDescriptor): TypeProjection?

    /** Whether contravariant captured types are approximated. */
    open fun approximateContravariantCapturedTypes(): Boolean = false

    /** Whether this substitution replaces nothing. */
    open fun isEmpty(): Boolean = false
}

/**
 * Cannot be instantiated; the class only holds the default comparator.
 */
class Registry private constructor() {
    companion object {
        /** Compares types by equality. */
        val default: ComparatorProvider = object : ComparatorProvider {
            // Keys and values both use equals, so equal types match whatever their identity.
            override fun equalsKey(first: TypeDescriptor, second: TypeDescriptor) = first == second

            override fun equalsValue(first: TypeDescriptor, second: TypeDescriptor) = first == second
        }
    }
}

/** A compile-time constant holding [value]. */
abstract class ConstantValue<out T>(val value: T) {
    /**
     * The type depends on the module it is looked up in.
     */
    abstract fun getType(module: ModuleDescriptor): SimpleType
}

/**
 * Adds nothing to ConstantValue beyond marking a constant as an integer.
 */
abstract class IntegerConstant<out T>(value: T) : ConstantValue<T>(value)
