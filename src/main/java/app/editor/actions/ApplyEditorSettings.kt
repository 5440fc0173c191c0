package app.editor.actions

import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/**
 * All the work lives in action, wrapped by isLoadingState.withLoading.
 */
private suspend fun EditorViewModel.applyEditorSettings(action: suspend () -> Unit) {
    isLoadingState.withLoading(action)
}
