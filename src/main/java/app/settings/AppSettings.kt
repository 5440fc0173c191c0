/*
 * Reads and writes the app's settings in a preferences DataStore. Each Setting is stored as a
 * string under its own name and converted by the Setting's read and write. Reads are flows over
 * the store's data, so every change emits again. getEditorSettings gathers many settings into one
 * EditorSettings, and SettingsFlow seeds that flow and mirrors each value into the observable
 * editorSettings property.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.editor.EditorSettings
import app.settings.image.Setting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The top-level delegate yields a single DataStore per process for this file name; DataStore does
 * not allow two active instances on one file.
 */
private val Context.settingsDataStore by preferencesDataStore("settings")

/** The app's settings, kept in the `settings` DataStore. */
class AppSettings(context: Context) {
    // Using the application context keeps the store from holding on to an activity.
    private val store = context.applicationContext.settingsDataStore

    /** The latest editor settings that [SettingsFlow] delivered. */
    var editorSettings by mutableStateOf(EditorSettings())

    // A missing key hands null to the setting's read, which therefore supplies the value of a
    // setting never written.
    private fun <T> Preferences.read(setting: Setting<T>): T = setting.read(this[stringPreferencesKey(setting.name)])

    fun <T> settingFlow(setting: Setting<T>): Flow<T> = store.data.map { it.read(setting) }

    @Composable
    fun <T> settingState(setting: Setting<T>): State<T> =
        remember(setting) { settingFlow(setting) }.collectAsState(setting.defaultValue)

    suspend fun <T> updateSetting(setting: Setting<T>, value: T) {
        // edit applies the change as one transaction and suspends until it is written.
        store.edit { it[stringPreferencesKey(setting.name)] = setting.write(value) }
    }

    suspend fun setTextSize(size: Int) = updateSetting(Setting.FontSize, size)

    suspend fun setBold(bold: Boolean) = updateSetting(Setting.Bold, bold)

    suspend fun setItalic(italic: Boolean) = updateSetting(Setting.Italic, italic)

    suspend fun setLineNumbers(show: Boolean) = updateSetting(Setting.LineNumbers, show)

    // Text colour and shadow come from the stored background-image setting, which is read twice
    // for each emission.
    fun getEditorSettings(): Flow<EditorSettings> = store.data.map {
        EditorSettings(
            textSize = it.read(Setting.FontSize),
            lineNumbers = it.read(Setting.LineNumbers),
            wordWrap = it.read(Setting.WordWrap),
            autoIndent = it.read(Setting.AutoIndent),
            autoComplete = it.read(Setting.AutoComplete),
            lineHeight = it.read(Setting.LineHeight),
            bold = it.read(Setting.Bold),
            italic = it.read(Setting.Italic),
            highlightCurrentLine = it.read(Setting.HighlightCurrentLine),
            autoSave = it.read(Setting.AutoSave),
            mode = it.read(Setting.MODE),
            style = it.read(Setting.STYLE),
            textColor = it.read(Setting.BACKGROUND_IMAGE).textColor,
            textShadow = it.read(Setting.BACKGROUND_IMAGE).applyShadowToText,
        )
    }
}

/**
 * The editor settings, starting with [settings] until the store answers; each value is also kept
 * as [AppSettings.editorSettings].
 */
fun AppSettings.SettingsFlow(settings: EditorSettings): Flow<EditorSettings> =
    getEditorSettings().onStart { emit(settings) }.onEach { editorSettings = it }
