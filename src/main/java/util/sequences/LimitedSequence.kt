/*
 * Drops or takes from a source sequence, chosen by kind: kind 0 skips count elements, and any
 * other kind keeps at most count. take and drop merge a further limit into one new sequence
 * instead of stacking wrappers.
 */
package util.sequences

class LimitedSequence(
    val source: Sequence<Any?>,
    val count: Int,
    val kind: Int,
) : Sequence<Any?>, DropTakeSequence<Any?> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun take(n: Int): Sequence<Any?> = when (kind) {
        0 -> {
            // A sum below zero means Int overflow, so the limit is wrapped rather than merged.
            val newCount = count + n
            if (newCount < 0) LimitedSequence(this, n, 1) else SlicedSequence(source, count, newCount)
        }
        else -> if (n >= count) this else LimitedSequence(source, n, 1)
    }

    override fun drop(n: Int): Sequence<Any?> = when (kind) {
        0 -> {
            val newCount = count + n
            if (newCount < 0) LimitedSequence(this, n, 0) else LimitedSequence(source, newCount, 0)
        }
        else -> if (n >= count) emptySequence() else SlicedSequence(source, n, count)
    }

    override fun iterator(): Iterator<Any?> =
        when (kind) {
            0 -> SequenceIterator(this, 0)
            else -> SequenceIterator(this, 1)
        }
}
