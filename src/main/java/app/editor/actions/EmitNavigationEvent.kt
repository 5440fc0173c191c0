/*
 * Gives editor actions one call that signals navigation through the view model's navigationEvents,
 * suspending until emit returns.
 */
package app.editor.actions

import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/**
 * Emits a single Unit to navigationEvents; nothing else waits here.
 */
internal suspend fun EditorViewModel.emitNavigationEvent() {
    navigationEvents.emit(Unit)
}
