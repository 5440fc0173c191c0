/*
 * DialogState holds at most one pending editor confirmation in Compose state, so any composition
 * reading current recomposes on show and dismiss.
 */
package app.editor.actions

import androidx.compose.runtime.mutableStateOf

/** The confirmation dialog the editor shows, if any. */
class DialogState {
    val current = mutableStateOf<EditorDialog?>(null)

    fun show(dialog: EditorDialog) {
        // A new dialog replaces any dialog already showing; they are not queued.
        current.value = dialog
    }

    fun dismiss() {
        current.value = null
    }
}
