/*
 * Reads lines lazily from the buffered reader held by a ReaderIterable, keeping one line of
 * look-ahead: hasNext reads and caches, next hands out and clears, and finished stops reads after
 * end of stream.
 */
package fileio

import java.io.BufferedReader
import java.util.NoSuchElementException

internal class LineIterator(private val source: ReaderIterable) : Iterator<String> {

    private var nextLine: String? = null

    private var finished: Boolean = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !finished) {
            // Reading only when nothing is cached means repeated hasNext calls skip no lines.
            nextLine = (source.source as BufferedReader).readLine()

            if (nextLine == null) {
                finished = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextLine
        // Clearing the cache makes the next hasNext read the following line.
        nextLine = null
        return answer!!
    }

}
