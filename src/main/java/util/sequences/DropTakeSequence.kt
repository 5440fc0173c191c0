/*
 * Lets drop and take narrow an existing range instead of nesting a new sequence.
 */
package util.sequences

/** A sequence that merges a further drop or take into itself instead of adding a wrapper layer. */
interface DropTakeSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>

    fun take(n: Int): Sequence<T>
}
