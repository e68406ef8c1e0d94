package lib.page.core

interface DeclarationDescriptor

/** A class-like declaration: a type parameter or a type alias. */
interface ClassifierDescriptor : DeclarationDescriptor {
    val typeConstructor: TypeConstructor
}

interface TypeParameterDescriptor : ClassifierDescriptor {
    /** Position in the owner's parameter list. */
    val index: Int

    /** The declared parameter this one was copied from; itself for an original. */
    val original: TypeParameterDescriptor get() = this
}

interface TypeAliasDescriptor : ClassifierDescriptor

interface DeclarationDescriptorWithVisibility : DeclarationDescriptor {
    val visibility: Visibility
}

/**
 * INTERNAL and PROTECTED share rank 1, so compare can order them against the others but not
 * against each other.
 */
enum class Visibility(internal val rank: Int) { PRIVATE(0), INTERNAL(1), PROTECTED(1), PUBLIC(2) }

/**
 * Identity is checked before rank, so INTERNAL against itself gives 0 while INTERNAL against
 * PROTECTED gives null; PUBLIC against PRIVATE gives 2.
 */
object Visibilities {
    /**
     * Positive when [first] is more visible than [second], negative when less, 0 for the same
     * visibility, null when they cannot be compared (internal and protected).
     */
    fun compare(first: Visibility, second: Visibility): Int? =
        if (first === second) 0 else if (first.rank == second.rank) null else first.rank - second.rank
}

/** The module a declaration lives in; [builtIns] holds its standard types. */
class ModuleDescriptor(val builtIns: BuiltIns)

/**
 * The standard types a module's declarations refer to.
 */
class BuiltIns(val stringType: SimpleType, val byteType: SimpleType)

/** The declarations of one package ([fqName]) in one module. */
abstract class PackageFragmentDescriptor(val module: ModuleDescriptor, val fqName: FqName) : DeclarationDescriptor

interface StorageManager

interface PackageComponents

interface LookupLocation

/** Which kinds of declarations a scope query wants; [ALL] takes every kind. */
class DescriptorKindFilter private constructor() {
    companion object {
        @JvmField
        val ALL = DescriptorKindFilter()
    }
}

interface MemberScope {
    companion object {
        /**
         * Accepts every name.
         */
        val allNameFilter: (Name) -> Boolean = { true }
    }
}

interface PackageMemberScope : MemberScope

/** A package scope that knows the names of the classes declared in it. */
interface DeclaredMemberScope : PackageMemberScope {
    val classNames: Set<Name>
}
