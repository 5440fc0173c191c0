package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.editor.screen.EditorCanvas
import app.editor.screen.FileActions
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/** The editor's bottom bar as a slot of its scaffold; [premiumState] is true for a premium user. */
@Suppress("UNCHECKED_CAST")
fun EditorScreenContent(
    fileActions: FileActions,
    onNavigate: (Any?) -> Unit,
    onAction: (Any?) -> Unit,
    premiumState: State<*>,
    viewModel: EditorViewModel,
): @Composable () -> Unit = {
    EditorCanvas(fileActions, onNavigate, onAction, premiumState as MutableState<Boolean>, viewModel)
}
