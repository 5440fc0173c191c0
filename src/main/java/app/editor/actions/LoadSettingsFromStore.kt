/*
 * Streams settings built by SettingsFlow from EditorSettings.Default into settingsCollector;
 * collectLatest cancels unfinished handling when a newer value arrives.
 */
package app.editor.actions

import app.settings.SettingsFlow
import app.editor.EditorSettings
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun EditorViewModel.loadSettingsFromStore() {
    settings.SettingsFlow(
        settings = EditorSettings.Default
    ).collectLatest(settingsCollector())
}
