package lib.page.core

/**
 * Receives values one at a time, from an iterator, or from a whole sequence.
 */
abstract class SequenceEmitter<T> {

    abstract suspend fun emit(value: T)

    abstract suspend fun emitIterator(iterator: Iterator<T>)

    /**
     * Consumes the sequence through one iterator handed to emitIterator.
     */
    suspend fun emitSequence(sequence: Sequence<T>) {
        emitIterator(sequence.iterator())
    }
}
