/*
 * Produces a chain of values lazily. The source function gives the first item, and each later item
 * is the transform of the one before, until the transform yields null.
 */
package util.sequences

/**
 * Yields the seed that the sequence's source function gives, then the transform of each previous
 * element, until one is null.
 */
class ChainedTransformIterator(private val sequence: TransformedSequence) : Iterator<Any?> {
    private var nextItem: Any? = null
    /**
     * For example, a seed of 1 and a transform x → x + 1 while x < 3, else null, yields 1, 2, 3
     * and then stops.
     */
    private var nextState = -2 // -2 before the seed, -1 unknown, 0 done, 1 has an item

    @Suppress("UNCHECKED_CAST")
    private fun calcNext() {
        // On the first call the source is invoked as a function. Afterwards nextItem still holds
        // the element handed out last, so it is the transform's input. It is non-null there,
        // because state 0 stops further calls.
        nextItem = if (nextState == -2) (sequence.source as () -> Any?)() else sequence.transform(nextItem!!)
        // A null result ends the chain for good, because calcNext only runs while the state is
        // negative.
        nextState = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        // Computing lazily means the transform runs only when the caller asks, never ahead of it.
        if (nextState < 0) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        // The state is set to unknown, while nextItem is kept, so the next call transforms the
        // item just returned.
        nextState = -1
        return result
    }
}
