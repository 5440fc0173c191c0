/*
 * Filters a source sequence by a predicate, looking ahead one element at a time.
 */
package util.sequences

/**
 * Yields the elements of the sequence's source for which its transform answers true (kind 1) or
 * false (kind 0); with NullCheckPredicate, kind 0 keeps the non-null elements.
 */
class TransformingIterator(sequence: TransformedSequence, kind: Int = 0) : Iterator<Any?> {
    private val source = (sequence.source as Sequence<*>).iterator()
    private val predicate = sequence.transform
    /**
     * For example, over 1, 2, 3, 4 with an is-even predicate, kind 1 yields 2 and 4, and kind 0
     * yields 1 and 3.
     */
    private val sendWhen = kind == 1
    private var nextState = -1 // -1 unknown, 0 done, 1 has an item
    private var nextItem: Any? = null

    /**
     * Consumes source elements until one matches. When the source runs out, the state becomes done
     * for good.
     */
    private fun calcNext() {
        while (source.hasNext()) {
            val item = source.next()
            // The predicate's result is cast to Boolean, so a predicate returning anything else
            // throws a ClassCastException here.
            if (predicate(item) as Boolean == sendWhen) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = nextItem
        // The reference to the element handed out is dropped, and the state goes back to unknown
        // for the next search.
        nextItem = null
        nextState = -1
        return result
    }
}
