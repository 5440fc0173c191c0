/*
 * Gives the background-image code the context's content resolver and file names for picked uris.
 */
package app.settings

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import usecase.GetFilename

/** Access to the files and content the background images come from. */
class ImageRepository(val context: Context) {
    /**
     * Fetched from the context on every read, not cached.
     */
    val contentResolver: ContentResolver get() = context.contentResolver

    /** The display name of [uri], or its last path segment when the provider has none. */
    fun getFileName(uri: Uri): String = GetFilename(context)(uri) ?: uri.lastPathSegment.orEmpty()
}
