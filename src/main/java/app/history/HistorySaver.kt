/*
 * Reads the stored history string from preferences and decodes it with store into a mutable list
 * of URIs. It then passes that list to onSaved to change, and writes the URI strings back under
 * the same key as JSON, using the store's codec and type.
 */
package app.history

import android.net.Uri
import java.io.IOException
import java.io.StringWriter
import androidx.datastore.preferences.core.MutablePreferences
import com.google.gson.JsonIOException

class HistorySaver(
    val store: HistoryFile,
    val onSaved: (MutableList<Uri>) -> Unit,
) {

    suspend fun save(prefs: MutablePreferences) {
        val stored = prefs.get(historyKey).orEmpty()
        val history = store.decode(stored).toMutableList()
        onSaved(history)
        val urls = history.map { it.toString() }
        val type = store.type
        val codec = store.codec
        val writer = StringWriter()
        try {
            codec.toJson(urls, type, codec.newJsonWriter(writer))
        } catch (e: IOException) {
            // IO failures from the JSON writer are rethrown wrapped in Gson's JsonIOException.
            throw JsonIOException(e)
        }
        prefs.set(historyKey, writer.toString())
    }
}
