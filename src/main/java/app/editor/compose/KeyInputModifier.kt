/*
 * Turns key events into editor actions by wrapping onKeyEvent in a composed modifier. LayoutState
 * and KeyModifierState are remembered, so they persist across recompositions, while a
 * KeyEventProcessor is rebuilt on every composition from the current arguments. The handler is
 * remembered against that processor, so it is replaced whenever the new processor does not equal
 * the previous one.
 */
package app.editor.compose

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.ui.EditorState

internal fun Modifier.KeyInputModifier(
    editorState: EditorState,
    selectionManager: SelectionManager,
    value: TextFieldValue,
    singleLine: Boolean,
    enabled: Boolean,
    offsetMapping: OffsetMapping,
    undoManager: UndoManager,
    onValueChange: (TextFieldValue) -> Unit,
    imeAction: Int
): Modifier = composed {
    val layoutState = remember { LayoutState() }
    val keyModifierState = remember { KeyModifierState() }

    val processor = KeyEventProcessor(
        editorState,
        selectionManager,
        value,
        singleLine,
        enabled,
        layoutState,
        offsetMapping,
        undoManager,
        keyModifierState,
        onValueChange,
        imeAction
    )

    val handler =
        remember(processor) { processor::process }

    Modifier.onKeyEvent(handler)
}
