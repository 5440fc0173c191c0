package app.editor.actions

import com.beldator.txteditor.R
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/**
 * Passes a string resource id, not resolved text, to historyCache.show.
 */
internal suspend fun EditorViewModel.showSettingsPrompt() {
    historyCache.show(R.string.settings_prompt_title)
}
