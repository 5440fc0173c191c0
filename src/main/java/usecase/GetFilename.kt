/*
 * Asks the document's content provider for its display name and turns every failure into null.
 */
package usecase

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** The display name of a document, or null when its provider gives none. */
class GetFilename(private val context: Context) {
    operator fun invoke(uri: Uri): String? = try {
        // Only the display-name column is asked for, so the name is column 0 of the first row. A
        // null cursor gives null through the safe call, and use closes the cursor.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // An empty result has no first row, so it gives null.
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        // Any exception from the resolver or the cursor, such as a revoked permission, gives null
        // rather than reaching the caller.
        null
    }
}
