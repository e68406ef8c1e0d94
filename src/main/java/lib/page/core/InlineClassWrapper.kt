/*
 * Pairs an underlying property name with its type, generic over TypeMarker.
 */
package lib.page.core

class InlineClassWrapper<Type : TypeMarker>(
    val underlyingPropertyName: Name,
    val underlyingType: Type,
)
