package lib.page.core

object ConditionWrapper {
    val conditionFalse: Any = Symbol("CONDITION_FALSE")

    /**
     * Returns the node held by a [WrappedNode], or the object itself as a node.
     */
    fun unwrap(obj: Any): Node {
        // Any other object that is not a Node throws ClassCastException.
        return (obj as? WrappedNode)?.value ?: obj as Node
    }
}
