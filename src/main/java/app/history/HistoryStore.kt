package app.history

import android.content.Context
import prefs.PrefKey
import toolkit.Toolkit

val Context.dataStore by Toolkit.dataStoreDelegate("history_datastore")

/**
 * The whole history list is stored as one encoded string under this key.
 */
val historyKey: PrefKey<String> = PrefKey("HISTORY")
