/*
 * Loads a document's full text through the content resolver off the main thread.
 */
package usecase

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the whole text of a document. */
class ReadFile(private val context: Context) {
    suspend operator fun invoke(uri: Uri): String = withContext(Dispatchers.IO) {
        // The reader is closed by use. When the resolver gives no stream, orEmpty turns the null
        // result into an empty string.
        context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }.orEmpty()
    }
}
