package lib.page.core

/** Pairs each element of [iterator] with its index, counting from 0. */
class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0

    override fun hasNext() = iterator.hasNext()

    /**
     * Uses the index, then advances it: elements get 0, 1, 2 and so on.
     */
    override fun next() = IndexedValue(index++, iterator.next())
}
