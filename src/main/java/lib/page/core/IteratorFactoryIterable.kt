package lib.page.core

/**
 * 주어진 반복자 팩토리에서 값을 순회하는 인덱스가 매겨진 값의 반복 가능한 컬렉션입니다.
 */
class IteratorFactoryIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {

    /**
     * @return 인덱스가 매겨진 값의 반복기입니다.
     */
    override fun iterator(): Iterator<IndexedValue<T>> =
        IndexingIterator(iteratorFactory())
}
