package lib.page.core

/** A unique marker object, printed as `<symbol>`. */
class Symbol(@JvmField val symbol: String) {
    /**
     * The angle brackets set the marker apart from a plain string when printed, e.g. Symbol("x")
     * prints "<x>".
     */
    override fun toString() = "<$symbol>"
}

open class Node

/** Holds a [Node] in place of the node itself. */
class WrappedNode(@JvmField val value: Node)
