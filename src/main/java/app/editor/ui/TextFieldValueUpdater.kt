/*
 * Writes a held text value into the editor state when invoked, which makes every state derived
 * from the text recompute.
 */
package app.editor.ui

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class TextFieldValueUpdater(
    val editorState: EditorState,
    val textFieldValue: TextFieldValue,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        editorState.textFieldValueState.value = textFieldValue
    }
}
