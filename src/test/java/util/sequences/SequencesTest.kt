/*
 * Tests of the package's sequence helpers over the numbers 1 to 10. They cover take and drop,
 * which fold into one SlicedSequence, then transform and transformChained, sequenceOrEmpty, the
 * once-only iterator sequence and the indexed values of SequenceIterator.
 */
package util.sequences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SequencesTest {
    /** The functions here take the JVM's Function1 interface, which a Kotlin lambda implements. */
    @Suppress("UNCHECKED_CAST")
    private fun fn(f: (Any?) -> Any?) = f as kotlin.jvm.functions.Function1<Any?, Any?>

    private val numbers: Sequence<Any?> = (1..10).asSequence()

    @Test
    fun takeAndDropMergeIntoOneSlice() {
        assertEquals(listOf(1, 2, 3), numbers.take(3).toList())
        assertEquals(listOf(8, 9, 10), numbers.drop(7).toList())
        // drop(2).take(3) keeps indexes 2 to 4 as a single slice, not as two nested wrappers.
        val slice = numbers.drop(2).take(3)
        assertEquals(SlicedSequence::class, slice::class)
        assertEquals(listOf(3, 4, 5), slice.toList())
        assertEquals(listOf(5), slice.drop(2).toList())
        // Elements 1 to 5, less the first three, leave 4 and 5.
        assertEquals(listOf(4, 5), numbers.take(5).drop(3).toList())
        assertEquals(emptyList<Any?>(), numbers.take(0).toList())
        assertEquals(listOf(1), sequenceOf<Any?>(1).toList())
    }

    @Test(expected = IllegalArgumentException::class)
    fun negativeCountIsRefused() {
        numbers.take(-1)
    }

    @Test
    fun transformMapsFiltersAndGenerates() {
        val doubled = numbers.take(3).transform(fn { (it as Int) * 2 })
        assertEquals(listOf(2, 4, 6), doubled.toList())
        // Odd numbers map to null and are skipped, and even ones are halved: 2, 4, 6, 8 and 10
        // become 1 to 5.
        val evensHalved = transformChained(numbers, fn { if ((it as Int) % 2 == 0) it / 2 else null })
        assertEquals(listOf(1, 2, 3, 4, 5), evensHalved.toList())
        assertEquals(1, evensHalved.firstOrNull())
        assertNull(transformChained(numbers, fn { null }).firstOrNull())
        // Seed 1, doubled at each step, gives 1, 2, 4 and 8, and take(4) ends it there.
        assertEquals(listOf(1, 2, 4, 8), sequenceOrEmpty(1, fn { (it as Int) * 2 }).take(4).toList())
        assertEquals(emptyList<Any?>(), sequenceOrEmpty(null, fn { it }).toList())
    }

    @Test
    fun iteratorSequenceIsConsumedOnce() {
        val once = listOf<Any?>("a", "b").iterator().asSequence()
        assertEquals(listOf("a", "b"), once.toList())
        try {
            // The first pass used up the iterator, so this second pass must throw
            // IllegalStateException.
            once.toList()
            throw AssertionError("a second iteration must fail")
        } catch (expected: IllegalStateException) {
        }
        assertEquals(once, once.constrainOnce())
        val indexed = SequenceIterator(listOf<Any?>("x", "y").iterator())
        // Indexes count from 0, in the order the iterator gives its values.
        assertEquals(IndexedValue(0, "x"), indexed.next())
        assertEquals(IndexedValue(1, "y"), indexed.next())
    }
}
