package app.editor.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import app.editor.ui.EditorState
import app.editor.compose.TextFieldState

/**
 * Lays out the text, then the selection handles, then the cursor overlay only when a plain cursor
 * is shown.
 */
@Composable
internal fun CursorOverlay(
    selectionManager: SelectionManager,
    editorState: EditorState,
    focused: Boolean,
    pressed: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    textRange: TextFieldValue,
    offsetMapping: OffsetMapping,
    density: Density,
    maxLines: Int
) {
    Layout(
        modifier = Modifier,
        measurePolicy = TextMeasurePolicy(
            editorState,
            onTextLayout,
            textRange,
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
            focused
    // The && chain short-circuits, so the !! never runs on null coordinates. Losing focus also
    // hides the handles.
    SelectionHandles(selectionManager, handlesVisible)

    // The cursor overlay needs Cursor mode, focus, and no press in progress.
    val cursorTap =
        editorState.mode == TextFieldState.Cursor && !pressed && focused

    if (cursorTap) {
        SelectionOverlay(selectionManager)
    }
}
