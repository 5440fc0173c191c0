package util.sequences

// kind 0 skips `remaining` elements first, kind 1 yields at most `remaining` elements,
// kind 2 pairs each element with its index
class SequenceIterator private constructor(
    val kind: Int,
    val source: Iterator<Any?>,
    var remaining: Int,
) : Iterator<Any?> {

    constructor(sequence: LimitedSequence, kind: Int) : this(kind, sequence.source.iterator(), sequence.count)

    constructor(iterator: Iterator<Any?>) : this(2, iterator, 0)

    /**
     * Kind 0 discards the first remaining elements on the first call to hasNext or next; remaining
     * then stays 0, so the discarding runs only once.
     */
    override fun hasNext(): Boolean = when (kind) {
        0 -> {
            while (remaining > 0 && source.hasNext()) {
                source.next()
                remaining--
            }
            source.hasNext()
        }
        1 -> remaining > 0 && source.hasNext()
        else -> source.hasNext()
    }

    override fun next(): Any? = when (kind) {
        0 -> {
            while (remaining > 0 && source.hasNext()) {
                source.next()
                remaining--
            }
            // If the source is shorter than remaining, this next call on the exhausted source
            // fails.
            source.next()
        }
        1 -> {
            // Kind 1 stops once the limit is reached, even if the source has more elements.
            if (remaining == 0) throw NoSuchElementException()
            remaining--
            source.next()
        }
        else -> {
            // remaining counts the index from 0; a negative value after Int overflow throws
            // ArithmeticException.
            val index = remaining++.also { if (it < 0) throw ArithmeticException("Index overflow has happened.") }
            IndexedValue(index, source.next())
        }
    }
}
