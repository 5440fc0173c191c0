/*
 * Declares the shape of a frame reader and the connection it reads, plus a close helper that
 * discards checked failures.
 */
package app.extras

import java.io.Closeable
import java.io.IOException

/** Why a connection or its streams ended. */
enum class ErrorCode { NO_ERROR, PROTOCOL_ERROR, INTERNAL_ERROR, CANCEL }

/** A connection whose incoming frames a [FrameReader] reads. */
interface Connection {
    /** Ends the connection with [connectionCode] and its open streams with [streamCode]; [cause] is what ended the read. */
    fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?)
}

/** Reads a connection's frames, telling [handler] about each one. */
interface FrameReader : Closeable {
    /** Reads the preface the peer opens the connection with. */
    fun readConnectionPreface(handler: Any)

    /** Reads one frame; false when there are no more. */
    fun nextFrame(requireSettings: Boolean, handler: Any): Boolean
}

/** Closes this, ignoring a checked exception; a runtime exception is rethrown. */
fun Closeable.closeQuietly() {
    // RuntimeException must be caught before Exception, which it extends; in the other order it
    // would be swallowed too. Errors are not Exceptions and pass through.
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}
