/*
 * Holds one editor's text value, its latest text layout and its two scroll states, and derives
 * from them the cursor rectangle, the visible scroll window, the line count and the scroll limits.
 * Each derived value is a Compose state, so readers recompose or rerun when the text, the layout
 * or a scroll position changes. The scroll sync classes read the cursor rectangle and the window
 * bounds and scroll the matching state until the cursor is in view.
 */
package app.editor.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import kotlinx.coroutines.CoroutineScope

@Stable
class EditorState(
    textFieldValue: TextFieldValue,
    var wasFocused: Boolean,
    val verticalScrollState: ScrollState,
    val horizontalScrollState: ScrollState,
    val coroutineScope: CoroutineScope,
) {
    /**
     * The single source of the current text and selection; the updater writes here and the cursor
     * and handle states read it.
     */
    val textFieldValueState = mutableStateOf(textFieldValue)
    var textLayoutResult: TextLayoutResult? by mutableStateOf(null)
    /**
     * Tests only the cursor's left edge against the horizontal window, so a cursor at x 50 with
     * the window 0..400 counts as visible. The lambda reads cursorRect only when this state is
     * read, after construction, so cursorRect can be declared below.
     */
    val isCursorVisible: State<Boolean> = derivedStateOf {
        cursorRect.left in scrollXStart.value..scrollXEnd.value
    }
    val cursorRect: IntRect by derivedStateOf {
        val layout = textLayoutResult
        if (layout == null) {
            IntRect.Zero
        } else {
            // The text value can be newer than the layout, so the selection end is clamped to the
            // laid-out text's length; an end of 12 on a 10-character layout gives offset 10.
            layout.getCursorRect(
                textFieldValueState.value.selection.end.coerceIn(0, layout.layoutInput.text.length)
            ).roundToIntRect()
        }
    }
    val lineCount: State<Int> = derivedStateOf {
        // Before the first layout there is no result, so one line and a text height of zero are
        // reported.
        textLayoutResult?.lineCount ?: 1
    }
    val textHeight: State<Int> = derivedStateOf {
        textLayoutResult?.size?.height ?: 0
    }
    val viewportHeight: State<Int> = derivedStateOf {
        verticalScrollState.viewportSize
    }
    val showHandles: State<Boolean> = derivedStateOf {
        // Handles show only once the field has been focused and the selection spans at least one
        // character.
        wasFocused && !textFieldValueState.value.selection.collapsed
    }
    val scrollYStart: State<Int> = derivedStateOf {
        verticalScrollState.value
    }
    val scrollYEnd: State<Int> = derivedStateOf {
        // The last visible pixel row; scroll 300 with an 800-pixel viewport gives 1100.
        verticalScrollState.value + viewportHeight.value
    }
    val canScrollDown: State<Boolean> = derivedStateOf {
        verticalScrollState.canScrollForward
    }
    val canScrollUp: State<Boolean> = derivedStateOf {
        verticalScrollState.canScrollBackward
    }
    val viewportWidth: State<Int> = derivedStateOf {
        horizontalScrollState.viewportSize
    }
    val cursorOffset: State<Int> = derivedStateOf {
        // Uses the selection start, whereas cursorRect follows the end; a selection from 4 to 9
        // gives 4 here.
        textFieldValueState.value.selection.start
    }
    val scrollXStart: State<Int> = derivedStateOf {
        horizontalScrollState.value
    }
    val scrollXEnd: State<Int> = derivedStateOf {
        horizontalScrollState.value + viewportWidth.value
    }
    val canScrollLeft: State<Boolean> = derivedStateOf {
        horizontalScrollState.canScrollBackward
    }
    val canScrollRight: State<Boolean> = derivedStateOf {
        horizontalScrollState.canScrollForward
    }

    /** Which handles the text field shows. */
    var mode by mutableStateOf(app.editor.compose.TextFieldState.None)
    /** Where the text is laid out on screen; null until it is placed. */
    var layoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates? = null
    /** The height of one line when the field is single-line, else zero. */
    var minHeight by mutableStateOf(androidx.compose.ui.unit.Dp(0f))
}
