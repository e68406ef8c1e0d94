/*
 * Picks the most visible descriptor from a collection that must not be empty.
 */
package lib.page.core

fun mostVisible(descriptors: Collection<DeclarationDescriptorWithVisibility>): DeclarationDescriptorWithVisibility {
    assert(descriptors.isNotEmpty())
    var result: DeclarationDescriptorWithVisibility? = null
    for (descriptor in descriptors) {
        // A null comparison counts as 0, so incomparable visibilities keep the earlier pick; ties
        // also keep the first seen.
        if (result == null || (Visibilities.compare(result.visibility, descriptor.visibility) ?: 0) < 0) {
            result = descriptor
        }
    }
    return result!!
}
