/*
 * Wraps a source in a lazy sequence whose iterator class is picked by kind: 0 and 1 use
 * TransformingIterator, 2 uses TransformSequenceIterator, and any other uses
 * ChainedTransformIterator.
 */
package util.sequences

class TransformedSequence(
    val source: Any?,
    val transform: kotlin.jvm.functions.Function1<Any?, Any?>,
    val kind: Int,
) : Sequence<Any?> {
    /**
     * Nests another TransformedSequence with NullCheckPredicate under kind 0.
     */
    constructor(sequence: TransformedSequence) : this(
        sequence,
        NullCheckPredicate,
        0,
    )

    constructor(
        sequence: Sequence<Any?>,
        transform: kotlin.jvm.functions.Function1<Any?, Any?>,
    ) : this(sequence, transform, 2)

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> TransformingIterator(this)
        1 -> TransformingIterator(this, 1)
        2 -> TransformSequenceIterator(this)
        else -> ChainedTransformIterator(this)
    }
}
