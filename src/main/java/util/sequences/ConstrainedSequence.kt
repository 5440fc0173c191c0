/*
 * Lets a sequence be iterated a single time.
 */
package util.sequences

import java.util.concurrent.atomic.AtomicReference

/** Hands out the iterator of the wrapped sequence once; a second iteration fails. */
class ConstrainedSequence(sequence: Sequence<Any?>) : Sequence<Any?> {
    /**
     * The atomic reference gives one iterator even under concurrent calls.
     */
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<Any?> {
        // getAndSet hands out the sequence and clears it in one step, so every later call finds
        // null and throws.
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
