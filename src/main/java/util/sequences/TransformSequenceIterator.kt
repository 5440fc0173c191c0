/*
 * Maps a source sequence through the wrapping sequence's transform, one element at a time.
 */
package util.sequences

/** Yields the sequence's transform applied to each element of its source. */
class TransformSequenceIterator(private val sequence: TransformedSequence) : Iterator<Any?> {
    /**
     * source is cast to a sequence, so a TransformedSequence whose source is a function fails here
     * with a ClassCastException.
     */
    private val source = (sequence.source as Sequence<*>).iterator()

    override fun hasNext(): Boolean = source.hasNext()

    /**
     * Each call pulls exactly one source element and transforms it, with no lookahead.
     */
    override fun next(): Any? = sequence.transform(source.next())
}
