/*
 * Shows the confirm prompt title by string resource id through messageChannel.
 */
package app.editor.actions

import com.beldator.txteditor.R
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

internal suspend fun EditorViewModel.showConfirmPrompt() {
    messageChannel.show(R.string.confirm_prompt_title)
}
