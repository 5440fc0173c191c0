/*
 * Because T is covariant, a Failure, typed FileResult<Nothing>, fits wherever any FileResult<T> is
 * expected; failure() wraps the message in a plain Exception.
 */
package app.file

/** The outcome of a file read or write: the text, or the exception that stopped it. */
sealed class FileResult<out T> {
    data class Success<T>(val value: T) : FileResult<T>()

    data class Failure(val exception: Throwable) : FileResult<Nothing>()

    companion object {
        fun failure(message: String) = Failure(Exception(message))
    }
}
