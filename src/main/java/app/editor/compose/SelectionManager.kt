/*
 * SelectionManager holds the text field's value in Compose state, together with the callback,
 * mapping, clipboard and editor state that its owner assigns before use. KeyEventProcessor calls
 * its clipboard commands and selectAll. The Handle composables read handlePosition and call
 * moveHandle while dragged. Every change leaves through onValueChange, and text edits are first
 * snapshotted in the optional UndoManager.
 */
package app.editor.compose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.editor.ui.EditorState
import kotlin.math.roundToInt

/** The selection of a text field: clipboard commands and the handles that move the cursor or the selection ends. */
internal class SelectionManager(val undoManager: UndoManager? = null) {
    /**
     * While null, no handle is drawn and moveHandle does nothing.
     */
    var state: EditorState? = null
    var value by mutableStateOf(TextFieldValue())
    var onValueChange: (TextFieldValue) -> Unit = {}
    var offsetMapping: OffsetMapping = OffsetMapping.Identity
    /**
     * While null, copy and paste do nothing, and cut still deletes the selection.
     */
    var clipboardManager: ClipboardManager? = null

    private fun edit(text: String, cursor: Int) {
        // The value before the edit is snapshotted so undo can return to it.
        undoManager?.snapshotIfNeeded(value)
        onValueChange(TextFieldValue(text, TextRange(cursor)))
    }

    /** Puts the selected text on the clipboard; [cancelSelection] collapses the selection to its end. */
    fun copy(cancelSelection: Boolean = true) {
        val selection = value.selection
        if (selection.collapsed) return
        // subSequence of the annotated string keeps the text's styles on the clipboard.
        clipboardManager?.setText(value.annotatedString.subSequence(selection.min, selection.max))
        if (cancelSelection) onValueChange(value.copy(selection = TextRange(selection.max)))
    }

    /** Moves the selected text to the clipboard. */
    fun cut() {
        val selection = value.selection
        if (selection.collapsed) return
        // copy(false) leaves the selection alone, since the edit below replaces the whole value
        // anyway.
        copy(false)
        edit(value.text.removeRange(selection.min, selection.max), selection.min)
    }

    /** Replaces the selection with the clipboard's text. */
    fun paste() {
        // Without clipboard text nothing changes. With abc, the cursor at 1 and XY pasted, the
        // text becomes aXYbc with the cursor at 3.
        val text = clipboardManager?.getText()?.text ?: return
        val selection = value.selection
        edit(value.text.replaceRange(selection.min, selection.max, text), selection.min + text.length)
    }

    fun selectAll() = onValueChange(value.copy(selection = TextRange(0, value.text.length)))

    /** Bottom of the cursor at the selection start ([isStart] true or null for the cursor) or end, in text layout pixels. */
    fun handlePosition(isStart: Boolean?): Offset? {
        val layout = state?.textLayoutResult ?: return null
        // For null, start is used, which equals end when nothing is selected.
        val offset = if (isStart == false) value.selection.end else value.selection.start
        val rect = layout.getCursorRect(offsetMapping.originalToTransformed(offset).coerceIn(0, layout.layoutInput.text.length))
        // The bottom of the cursor, so the handle hangs just below its line.
        return Offset(rect.left, rect.bottom)
    }

    /** Moves the cursor ([isStart] null) or one end of the selection to the text under [position]. */
    fun moveHandle(isStart: Boolean?, position: Offset) {
        val layout = state?.textLayoutResult ?: return
        // The position is in text layout pixels, and its offset is mapped back to the original
        // text.
        val offset = offsetMapping.transformedToOriginal(layout.getOffsetForPosition(position))
        val selection = value.selection
        val moved = when (isStart) {
            null -> TextRange(offset)
            // TextRange allows start after end, so dragging a handle past the other one keeps
            // working.
            true -> TextRange(offset, selection.end)
            false -> TextRange(selection.start, offset)
        }
        // An unchanged selection sends no update.
        if (moved != selection) onValueChange(value.copy(selection = moved))
    }
}

/**
 * The handle's diameter.
 */
private val HandleSize = 22.dp

/** One draggable handle under the cursor ([isStart] null) or a selection end. */
@Composable
private fun Handle(manager: SelectionManager, isStart: Boolean?) {
    // Without a layout no handle is drawn.
    val position = manager.handlePosition(isStart) ?: return
    val color = LocalTextSelectionColors.current.handleColor
    // The offset centers the handle horizontally on the cursor and sets its top at the cursor's
    // bottom.
    Spacer(
        Modifier
            .offset { IntOffset((position.x - HandleSize.toPx() / 2).roundToInt(), position.y.roundToInt()) }
            .size(HandleSize)
            .drawBehind {
                val radius = size.width / 2
                drawCircle(color, radius)
                // A selection handle points at its end of the text with a square corner.
                when (isStart) {
                    // The start handle fills its upper-right quadrant, the end handle its
                    // upper-left quadrant, and the cursor handle a square centered at the top.
                    // Each square touches the circle's center line.
                    true -> drawRect(color, Offset(radius, 0f), Size(radius, radius))
                    false -> drawRect(color, Offset.Zero, Size(radius, radius))
                    null -> drawRect(color, Offset(radius / 2, 0f), Size(radius, radius))
                }
            }
            .pointerInput(manager, isStart) {
                // The drag starts one pixel above the cursor bottom, inside the cursor's own line,
                // and follows the accumulated drag from there.
                var target = Offset.Zero
                detectDragGestures(
                    onDragStart = { target = (manager.handlePosition(isStart) ?: Offset.Zero) - Offset(0f, 1f) },
                ) { change, dragAmount ->
                    change.consume()
                    target += dragAmount
                    manager.moveHandle(isStart, target)
                }
            },
    )
}

/** The two selection handles, shown when [show] and the selection is not empty. */
@Composable
internal fun SelectionHandles(manager: SelectionManager, show: Boolean) {
    // Both handles appear only for a non-empty selection; a collapsed one gets just the cursor
    // handle.
    if (show && !manager.value.selection.collapsed) {
        Handle(manager, true)
        Handle(manager, false)
    }
}

/** The handle under the cursor. */
@Composable
internal fun SelectionOverlay(manager: SelectionManager) = Handle(manager, null)
