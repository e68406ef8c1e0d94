/*
 * Holds one shared zero-length array of unit continuations as a static field.
 */
package lib.page.core

import kotlin.coroutines.Continuation

object EmptyArrays {
    @JvmField
    val empty: Array<Continuation<Unit>> = arrayOf()
}
