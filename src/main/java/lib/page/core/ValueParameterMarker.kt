/*
 * Declares no members; it is constructed from an int type argument.
 */
package lib.page.core

class ValueParameterMarker(type: Int) {
}
