package app.editor.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import app.editor.ui.EditorState

/**
 * Lays out the text, then the selection handles, then the cursor overlay only when a plain cursor
 * is shown.
 */
@Composable
internal fun CursorOverlay(
    selectionManager: SelectionManager,
    editorState: EditorState,
    enabled: Boolean,
    readOnly: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
    density: Density,
    maxLines: Int
) {
    Layout(
        modifier = Modifier,
        measurePolicy = TextMeasurePolicy(
            editorState,
            onTextLayout,
            value,
            offsetMapping,
            density,
            maxLines
        )
    )

    // Handles are only shown while the text is laid out and attached
    val handlesVisible =
        editorState.mode != TextFieldState.None &&
            editorState.layoutCoordinates != null &&
            editorState.layoutCoordinates!!.isAttached &&
            enabled
    // The && chain short-circuits, so the !! never runs on null coordinates. A disabled field also
    // hides the handles.
    SelectionHandles(selectionManager, handlesVisible)

    // The cursor overlay needs Cursor mode and a field that is enabled and not read-only.
    val showCursorHandle =
        editorState.mode == TextFieldState.Cursor && !readOnly && enabled

    if (showCursorHandle) {
        SelectionOverlay(selectionManager)
    }
}
