/*
 * Declares a preferences DataStore on Context named history_datastore, and the string key whose
 * value holds the encoded history list.
 */
package app.history

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore("history_datastore")

val historyKey: Preferences.Key<String> = stringPreferencesKey("HISTORY")
