/*
 * Unchecked exception created without arguments, so it has no message.
 */
package lib.page.core

class LearningException : RuntimeException() {
}
