/*
 * Presents one of four sources as a Sequence chosen by kind: 0 reads lines through LineIterator, 1
 * hands back a stored iterator, 2 walks an array, any other walks an Iterable.
 */
package fileio

import java.io.BufferedReader

internal class ReaderIterable(private val kind: Int, val source: Any) : Sequence<Any?> {

    constructor(reader: BufferedReader) : this(0, reader)

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> LineIterator(this)
            // The same iterator is returned every time, so this kind, like line reading, can be
            // consumed only once.
            1 -> source as Iterator<Any?>
            2 -> (source as Array<*>).iterator()
            else -> (source as Iterable<*>).iterator()
        }
    }

}
