package app.editor.actions

import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/**
 * All the work lives in action, wrapped by loadingState.withLoading.
 */
internal suspend fun EditorViewModel.applyEditorSettings(action: suspend () -> Unit) {
    loadingState.withLoading(action)
}
