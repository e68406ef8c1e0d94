/*
 * Extension that reports whether a descriptor's unwrapped type is a SpecialType.
 */
package lib.page.core

fun TypeDescriptor.isSpecialItem(): Boolean {
    return unwrappedType is SpecialType
}
