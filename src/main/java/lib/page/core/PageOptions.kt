/*
 * Holds optional left and right page info with enable flags, and a shared default where both are
 * disabled.
 */
package lib.page.core

class PageOptions(
        val left: LeftPageInfo?,
        val right: RightPageInfo?,
        val leftEnabled: Boolean,
        val rightEnabled: Boolean = false
) {

    companion object {
        val default: PageOptions

        init {
            default = PageOptions(null, null, false)
        }
    }
}
