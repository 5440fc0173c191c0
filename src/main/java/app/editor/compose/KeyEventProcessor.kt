/*
 * KeyEventProcessor turns hardware key presses into edits and cursor moves. It reports each new
 * TextFieldValue through onValueChange and never changes state itself. Clipboard keys go to
 * SelectionManager, accents to KeyModifierState, the column kept for up and down to LayoutState,
 * and pre-edit snapshots to UndoManager. The processor captures text and selection when it is
 * built, so a new one is needed for each new value; the helper objects persist across key presses
 * and carry state between them.
 */
package app.editor.compose

import android.view.KeyCharacterMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.ui.EditorState

/** The horizontal position kept while the cursor moves up and down through lines. */
internal class LayoutState {
    /**
     * Null makes the next up or down move take x from the cursor rectangle; moveTo clears it for
     * every move except up and down.
     */
    var cachedX: Float? = null
}

/** Joins a dead key (an accent) with the key typed after it. */
internal class KeyModifierState {
    /**
     * The accent still waiting for the key typed after it.
     */
    private var deadKey: Int? = null

    /** The character [event] types, or null for a dead key. */
    fun consume(event: KeyEvent): Int? {
        val unicode = event.nativeKeyEvent.unicodeChar
        // The COMBINING_ACCENT flag marks a dead key, and the mask leaves the accent character
        // itself.
        if (unicode and KeyCharacterMap.COMBINING_ACCENT != 0) {
            deadKey = unicode and KeyCharacterMap.COMBINING_ACCENT_MASK
            return null
        }
        val dead = deadKey ?: return unicode
        deadKey = null
        // getDeadChar returns 0 when the accent and key do not combine; then only the plain key is
        // typed and the accent is dropped. For example, an acute accent followed by e types é.
        return KeyCharacterMap.getDeadChar(dead, unicode).takeIf { it != 0 } ?: unicode
    }
}

/** The field's earlier values; a new snapshot is taken at most every five seconds unless forced. */
internal class UndoManager {
    private val undoStack = ArrayDeque<TextFieldValue>()
    private val redoStack = ArrayDeque<TextFieldValue>()
    /**
     * The time of the last timed snapshot, in milliseconds.
     */
    private var lastSnapshot = 0L
    private var forceNext = false

    fun snapshotIfNeeded(value: TextFieldValue, now: Long = System.currentTimeMillis()) {
        // With a snapshot at t=0, an edit at t=3000 takes none and one at t=5200 does, unless a
        // command has forced the next one.
        if (!forceNext && now < lastSnapshot + 5000) return
        lastSnapshot = now
        makeSnapshot(value)
    }

    fun forceNextSnapshot() {
        forceNext = true
    }

    fun makeSnapshot(value: TextFieldValue) {
        forceNext = false
        val last = undoStack.lastOrNull()
        // Same text, for example after a selection change, only replaces the top value and keeps
        // the redo stack.
        if (last?.text == value.text) {
            undoStack[undoStack.lastIndex] = value
        } else {
            undoStack.addLast(value)
            // New text makes the values that were undone unreachable.
            redoStack.clear()
        }
    }

    /** The value before the latest snapshot, or null when there is none. */
    fun undo(): TextFieldValue? {
        // The top of undoStack is the current value, so undoing needs at least one value beneath
        // it.
        if (undoStack.size < 2) return null
        redoStack.addLast(undoStack.removeLast())
        return undoStack.last()
    }

    /**
     * The redone value goes back on top of undoStack and becomes the current value again.
     */
    fun redo(): TextFieldValue? = redoStack.removeLastOrNull()?.also { undoStack.addLast(it) }
}

/** Turns hardware key presses into edits and cursor moves of [value], reported through [onValueChange]. */
internal class KeyEventProcessor(
    private val state: EditorState,
    private val selectionManager: SelectionManager,
    private val value: TextFieldValue,
    private val singleLine: Boolean,
    private val enabled: Boolean,
    private val layoutState: LayoutState,
    private val offsetMapping: OffsetMapping,
    private val undoManager: UndoManager,
    private val keyModifierState: KeyModifierState,
    private val onValueChange: (TextFieldValue) -> Unit,
    val imeAction: Int,
) {
    /**
     * Fixed when the processor is built; every offset below is computed against these.
     */
    private val text = value.text
    private val selection = value.selection

    private fun edit(newText: String, cursor: Int): Boolean {
        // Returning false when disabled leaves the key to other handlers.
        if (!enabled) return false
        // The snapshot takes the value before this edit, so undo can return to it. The new value's
        // selection collapses to a cursor.
        undoManager.snapshotIfNeeded(value)
        onValueChange(TextFieldValue(newText, TextRange(cursor)))
        return true
    }

    /**
     * With text abcd, selection 1 to 3 and the string X, the result is aXd with the cursor at 2.
     */
    private fun replaceSelection(with: String) =
        edit(text.replaceRange(selection.min, selection.max, with), selection.min + with.length)

    private fun deleteOr(start: Int, end: Int) =
        if (!selection.collapsed) replaceSelection("") else if (start < end) edit(text.removeRange(start, end), start) else true

    private fun moveTo(offset: Int, extend: Boolean, keepX: Boolean = false): Boolean {
        if (!keepX) layoutState.cachedX = null
        // Left at offset 0 asks for -1, which is clamped to 0.
        val target = offset.coerceIn(0, text.length)
        // When extending, selection.start stays as the anchor and only the end moves.
        onValueChange(value.copy(selection = if (extend) TextRange(selection.start, target) else TextRange(target)))
        return true
    }

    /** The offset one line above ([lines] -1) or below (1) the cursor, at the kept horizontal position. */
    private fun lineOffset(lines: Int): Int {
        // Without a layout, up goes to the start of the text and down to its end.
        val layout = state.textLayoutResult ?: return if (lines < 0) 0 else text.length
        // The layout is built for the transformed text, so offsets are mapped into it and clamped
        // to its length.
        val cursor = offsetMapping.originalToTransformed(selection.end).coerceIn(0, layout.layoutInput.text.length)
        val line = layout.getLineForOffset(cursor) + lines
        if (line < 0) return 0
        if (line >= layout.lineCount) return text.length
        val x = layoutState.cachedX ?: layout.getCursorRect(cursor).left
        layoutState.cachedX = x
        // One pixel below the top of the target line lands inside that line; the offset found
        // there is mapped back to the original text.
        return offsetMapping.transformedToOriginal(layout.getOffsetForPosition(Offset(x, layout.getLineTop(line) + 1)))
    }

    /** Handles a key press; false leaves the event to others. */
    fun process(event: KeyEvent): Boolean {
        // Only key-down events act here; key-up and other events are left to others.
        if (event.type != KeyEventType.KeyDown) return false
        val shift = event.isShiftPressed
        if (event.isCtrlPressed) {
            when (event.key) {
                Key.A -> selectionManager.selectAll()
                Key.C -> selectionManager.copy(false)
                // Cut, paste, undo and redo are refused when disabled, while select all and copy
                // always work.
                Key.X -> if (enabled) selectionManager.cut() else return false
                Key.V -> if (enabled) selectionManager.paste() else return false
                Key.Z -> if (enabled) {
                    // Snapshotting first saves text typed inside the five-second window. With the
                    // stack [A] and the text now B, it becomes [A, B], and undo moves B to redo
                    // and returns A.
                    undoManager.makeSnapshot(value)
                    undoManager.undo()?.let(onValueChange)
                } else return false
                Key.Y -> if (enabled) undoManager.redo()?.let(onValueChange) else return false
                else -> return false
            }
            // After any ctrl command the next edit starts a fresh snapshot.
            undoManager.forceNextSnapshot()
            return true
        }
        // Each branch's result goes through the also below, which forces the next snapshot, except
        // typed characters, which return from inside the else branch.
        return when (event.key) {
            // Without shift, a selection collapses to its left end; otherwise the end moves back
            // one character.
            Key.DirectionLeft -> moveTo(if (!shift && !selection.collapsed) selection.min else selection.end - 1, shift)
            Key.DirectionRight -> moveTo(if (!shift && !selection.collapsed) selection.max else selection.end + 1, shift)
            Key.DirectionUp -> moveTo(lineOffset(-1), shift, keepX = true)
            Key.DirectionDown -> moveTo(lineOffset(1), shift, keepX = true)
            // With no earlier newline, lastIndexOf gives -1, so the cursor goes to offset 0. In
            // ab\ncd with the end at 4, the newline at 2 gives offset 3.
            Key.MoveHome -> moveTo(text.lastIndexOf('\n', selection.end - 1) + 1, shift)
            // The next newline at or after the end, or the end of the text on the last line.
            Key.MoveEnd -> moveTo(text.indexOf('\n', selection.end).takeIf { it >= 0 } ?: text.length, shift)
            Key.Backspace -> deleteOr((selection.start - 1).coerceAtLeast(0), selection.start)
            Key.Delete -> deleteOr(selection.start, (selection.start + 1).coerceAtMost(text.length))
            // Single-line fields leave Enter and Tab to other handlers.
            Key.Enter, Key.NumPadEnter -> if (singleLine) false else replaceSelection("\n")
            Key.Tab -> if (singleLine) false else replaceSelection("\t")
            else -> {
                // Typed text joins the running snapshot; every other command closes it.
                val char = keyModifierState.consume(event) ?: return true
                // A dead key is consumed with nothing typed. A character of 0 or a control
                // character is left to others. This return leaves process directly and skips the
                // also, so typed characters share the current snapshot.
                return if (char == 0 || Character.isISOControl(char)) false else replaceSelection(String(Character.toChars(char)))
            }
        }.also { undoManager.forceNextSnapshot() }
    }
}
