/*
 * Serves test documents from the app's cache directory through the content provider interface, so
 * code under test can open picked files as it would real ones. A URI's last path segment chooses
 * both the cache file and the display name that query reports. The segment "denied" fails every
 * open with a SecurityException.
 */
package app.editor

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File

/** Documents for the tests, as a document picker's provider would serve them; "denied" refuses access. */
class TestDocuments : ContentProvider() {
    /**
     * Needs the provider to be attached so that context is set; uri("notes.txt") resolves to
     * cacheDir/notes.txt.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        if (uri.lastPathSegment == "denied") throw SecurityException("denied")
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }

    override fun onCreate() = true
    override fun getType(uri: Uri) = "text/plain"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        fun uri(name: String): Uri = Uri.parse("content://test.documents/$name")
    }
}
