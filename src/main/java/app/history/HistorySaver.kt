package app.history

import android.net.Uri
import java.io.IOException
import java.io.StringWriter
import jsonerrors.JsonWriteException
import prefs.MutablePrefs

class HistorySaver(
    val store: HistoryFile,
    val onSaved: (MutableList<Uri>) -> Unit,
) {

    /**
     * Reads the stored list, lets onSaved change it, then writes the result back under the same
     * key. A missing entry is read as an empty string.
     */
    suspend fun save(prefs: MutablePrefs) {
        val stored = prefs.get(historyKey).orEmpty()
        val history = store.decode(stored).toMutableList()
        onSaved(history)
        val urls = history.map { it.toString() }
        val type = store.type
        val codec = store.codec
        val writer = StringWriter()
        try {
            codec.write(urls, type, codec.newWriter(writer))
        } catch (e: IOException) {
            throw JsonWriteException(e)
        }
        prefs.set(historyKey, writer.toString())
    }
}
