/*
 * Turns a BufferedReader into a lazy sequence of lines. hasNext reads one line ahead with
 * readLine, next hands that line out, and input ends at the first null.
 */
package lib.page.core

import java.io.BufferedReader

class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            // After end of input, done stops any further reads. Every iterator shares the one
            // reader, so a new iteration continues where the last one stopped.
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }
    }
}
