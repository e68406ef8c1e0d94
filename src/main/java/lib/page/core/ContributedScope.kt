/*
 * Looks up one classifier by name and lookup location, or lists contributed declarations filtered
 * by kind and name, defaulting to all.
 */
package lib.page.core

interface ContributedScope {
    fun getContributedClassifier(name: Name, lookupLocation: LookupLocation): ClassifierDescriptor?

    fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter = DescriptorKindFilter.ALL,
        nameFilter: (Name) -> Boolean = MemberScope.Companion.allNameFilter
    ): Collection<DeclarationDescriptor>
}
