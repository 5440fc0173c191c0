/*
 * Turns the stored JSON back into uris; a blank string gives an empty list without calling Gson.
 */
package app.history

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The JSON form of the history list: an array of uri strings. */
object HistoryFile {
    val codec = Gson()
    /**
     * The anonymous TypeToken subclass keeps the List<String> element type, which erasure would
     * otherwise hide from Gson.
     */
    val type: Type = object : TypeToken<List<String>>() {}.type

    fun decode(stored: String): List<Uri> =
        if (stored.isBlank()) emptyList() else codec.fromJson<List<String>>(stored, type).map(Uri::parse)
}
