/*
 * Saves text into a document through the content resolver, on the IO dispatcher. invoke throws on
 * failure, while writeFile wraps the same work in a FileResult for callers that expect a result.
 */
package usecase

import android.content.Context
import android.net.Uri
import app.file.FileResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Replaces the content of a document with a text. */
class WriteFile(private val context: Context) {
    suspend operator fun invoke(uri: Uri, text: String) {
        withContext(Dispatchers.IO) {
            // Mode "wt" truncates first, so a shorter text leaves no old tail behind. use gives
            // Unit, so the throw happens only when no stream is returned.
            context.contentResolver.openOutputStream(uri, "wt")?.bufferedWriter()?.use { it.write(text) }
                ?: throw java.io.FileNotFoundException("Can't write the file.")
        }
    }

    /** Writes [text] to [uri]; the success holds the text written. */
    suspend fun writeFile(uri: Uri?, text: String): FileResult<String> {
        // A null uri fails at once with a message and no I/O.
        if (uri == null) return FileResult.failure("Unknown file path.")
        return try {
            invoke(uri, text)
            FileResult.Success(text)
        } catch (e: Exception) {
            FileResult.Failure(e)
        }
    }
}
