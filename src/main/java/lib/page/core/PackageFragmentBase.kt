/*
 * Base for package fragments that expose a member scope and record lookups through package
 * components.
 */
package lib.page.core

abstract class PackageFragmentBase(
    fqName: FqName,
    val storageManager: StorageManager,
    module: ModuleDescriptor
) : PackageFragmentDescriptor(module, fqName) {
    abstract val memberScope: PackageMemberScope
    abstract fun recordLookup(components: PackageComponents)

    open fun containsName(name: Name): Boolean {
        val scope = memberScope
        // Only a declared-member scope is consulted, and only its class names; any other scope
        // answers false for every name.
        if (scope is DeclaredMemberScope) return scope.classNames.contains(name)
        return false
    }
}
