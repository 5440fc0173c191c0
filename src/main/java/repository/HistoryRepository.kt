/*
 * Keeps the recent-files list in a Preferences DataStore. history decodes the stored value into
 * Uris whenever it changes, and every change goes through HistorySaver inside one edit.
 */
package repository

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.edit
import app.history.HistoryFile
import app.history.HistorySaver
import app.history.HistoryUpdater
import app.history.SwitchFunction
import app.history.dataStore
import app.history.historyKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The recent-files history, oldest first, in the `history_datastore` DataStore. */
class HistoryRepository(context: Context) {
    private val store = context.applicationContext.dataStore

    val history: Flow<List<Uri>> = store.data.map { HistoryFile.decode(it[historyKey].orEmpty()) }

    private suspend fun change(onSaved: (MutableList<Uri>) -> Unit) {
        // DataStore runs each edit as one read-modify-write, so concurrent add and remove calls
        // don't lose each other's changes.
        store.edit { HistorySaver(HistoryFile, onSaved).save(it) }
    }

    suspend fun add(uri: Uri) = change(HistoryUpdater(uri, 0))

    suspend fun remove(uri: Uri) = change(HistoryUpdater(uri, 1))

    suspend fun clear() = change { SwitchFunction(0)(it) }
}
