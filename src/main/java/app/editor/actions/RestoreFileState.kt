/*
 * Stores onUndo as historyItem when it is non-null, keeping the previous one otherwise, then emits
 * SnackbarEvent.
 */
package app.editor.actions

import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import com.beldator.txteditor.editor_feature.presentation.editor.SnackbarEvent

internal suspend fun EditorViewModel.restoreFileState(onUndo: (() -> Unit)?) {
    onUndo?.let { historyItem = it }
    pendingSnackbarEvents.emit(SnackbarEvent)
}
