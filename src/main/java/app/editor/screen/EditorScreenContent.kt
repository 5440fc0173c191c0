/*
 * Reads from the view model whether the document can be edited, and hands that flag to EditorBase
 * together with an EditorActionHandler built from the file actions, dialog state and view model.
 */
package app.editor.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.editor.ui.EditorActionHandler
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

@Composable
internal fun EditorCanvas(
    fileActions: FileActions,
    onNavigate: (String) -> Unit,
    onMessage: (String) -> Unit,
    dialogState: MutableState<Boolean>,
    state: EditorViewModel
) {
    val isEditable = state.isEditable()

    val onAction = remember(onNavigate, onMessage, state, dialogState, fileActions) {
        EditorActionHandler(fileActions.adManager, fileActions.onSearchToggle, fileActions.onReplaceToggle, dialogState, state)
    }

    EditorBase(isEditable, onAction)
}
