/*
 * Declares three output modes, PRETTY, DEBUG and NONE, with no attached behaviour.
 */
package lib.page.core

enum class OutputMode {
    PRETTY,
    DEBUG,
    NONE,
}
