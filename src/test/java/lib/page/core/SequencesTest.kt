package lib.page.core

import java.io.BufferedReader
import java.io.StringReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SequencesTest {
    @Test
    fun iteratorFactoryIterableRestartsIndexEachTime() {
        // The lambda builds a new iterator on each pass, and the indexes start again from 0 on
        // each toList.
        val iterable = IteratorFactoryIterable { listOf("a", "b").iterator() }
        val expected = listOf(IndexedValue(0, "a"), IndexedValue(1, "b"))
        assertEquals(expected, iterable.toList())
        assertEquals(expected, iterable.toList())
    }

    @Test
    fun sizedSetCountsOnEveryRead() {
        var calls = 0
        val set = object : SizedSet<String>() {
            override fun count(): Int = ++calls
            // The iterator is empty, so a false isEmpty shows it goes by count() and not by
            // iterating.
            override fun iterator(): MutableIterator<String> = mutableListOf<String>().iterator()
        }
        assertEquals(1, set.size)
        assertEquals(2, set.size)
        assertFalse(set.isEmpty())
    }

    @Test
    fun lineSequenceSharesOneReader() {
        val lines = LineSequence(BufferedReader(StringReader("a\nb\nc")))
        // Every iterator reads from the one reader, so lines taken by one are gone for the next,
        // and the whole sequence can be walked only once.
        assertEquals("a", lines.iterator().next())
        assertEquals("b", lines.iterator().next())
        assertEquals(listOf("c"), lines.toList())
        assertFalse(lines.iterator().hasNext())
    }

    @Test
    fun emitSequenceHandsOnTheIterator() {
        val got = mutableListOf<Int>()
        val emitter = object : SequenceEmitter<Int>() {
            // Fails if called, so the test proves emitSequence hands over the whole iterator.
            override suspend fun emit(value: Int) = error("not per value")
            override suspend fun emitIterator(iterator: Iterator<Int>) = iterator.forEach { got += it }
        }
        runBlocking { emitter.emitSequence(sequenceOf(1, 2, 3)) }
        assertEquals(listOf(1, 2, 3), got)
    }
}
