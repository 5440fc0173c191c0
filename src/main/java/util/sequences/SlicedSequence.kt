/*
 * Gives a window of a source sequence. drop and take narrow the window instead of wrapping it, and
 * iteration skips lazily to the start on first use.
 */
package util.sequences

/** The elements of source from index start (inclusive) to end (exclusive). */
class SlicedSequence(
    val source: Sequence<Any?>,
    val start: Int,
    val end: Int,
) : DropTakeSequence<Any?> {
    init {
        require(start >= 0) { "startIndex should be non-negative, but is $start" }
        require(end >= 0) { "endIndex should be non-negative, but is $end" }
        // A range where end equals start is allowed and yields nothing.
        require(end >= start) { "endIndex should be not less than startIndex, but was $end < $start" }
    }

    /**
     * The window's length. For start 2 and end 5 it is 3.
     */
    private val count get() = end - start

    /**
     * With start 2 and end 5, drop(1) gives the window from 3 to 5, and drop(3) or more gives an
     * empty sequence.
     */
    override fun drop(n: Int): Sequence<Any?> = if (n >= count) emptySequence() else SlicedSequence(source, start + n, end)

    /**
     * With start 2 and end 5, take(2) gives the window from 2 to 4. take(3) or more returns this
     * unchanged.
     */
    override fun take(n: Int): Sequence<Any?> = if (n >= count) this else SlicedSequence(source, start, start + n)

    override fun iterator(): Iterator<Any?> = object : Iterator<Any?> {
        val iterator = source.iterator()
        // The count of source elements consumed so far. It also serves as the index of the next
        // element.
        var position = 0

        private fun skip() {
            // Skipping happens on the first hasNext or next rather than when the iterator is
            // created. It stops early if the source runs out.
            while (position < start && iterator.hasNext()) {
                iterator.next()
                position++
            }
        }

        override fun hasNext(): Boolean {
            skip()
            // False once the window's end is reached or the source is exhausted.
            return position < end && iterator.hasNext()
        }

        override fun next(): Any? {
            skip()
            if (position >= end) throw NoSuchElementException()
            position++
            return iterator.next()
        }
    }
}
