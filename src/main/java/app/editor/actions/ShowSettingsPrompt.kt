package app.editor.actions

import com.beldator.txteditor.R
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/**
 * Passes a string resource id, not resolved text, to messageChannel.show.
 */
internal suspend fun EditorViewModel.showSettingsPrompt() {
    messageChannel.show(R.string.settings_prompt_title)
}
