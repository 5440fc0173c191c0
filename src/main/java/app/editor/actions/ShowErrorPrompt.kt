package app.editor.actions

import com.beldator.txteditor.R
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/**
 * Uses the same messageChannel path as the other prompts, with an error title.
 */
internal suspend fun EditorViewModel.showErrorPrompt() {
    messageChannel.show(R.string.error_prompt_title)
}
