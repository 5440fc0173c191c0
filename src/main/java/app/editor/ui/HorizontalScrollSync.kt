/*
 * Scrolls the editor horizontally just far enough to bring the cursor back into the viewport. A
 * cursor left of the window is aligned to the window's left edge; one past the right edge is
 * aligned to the right edge plus a small padding.
 */
package app.editor.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

class HorizontalScrollSync(
    val editorState: EditorState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val cursorLeft = editorState.cursorRect.left
        val scrollXStart = editorState.scrollXStart.value
        val horizontalScrollState = editorState.horizontalScrollState
        if (cursorLeft < scrollXStart) {
            // Scrolls by the signed gap between the cursor's left edge and the scroll position;
            // left 120 at scroll 300 scrolls by -180.
            horizontalScrollState.scrollBy(
                (editorState.cursorRect.left - horizontalScrollState.value).toFloat()
            )
        } else if (editorState.cursorRect.right > editorState.scrollXEnd.value) {
            // Two dp turned into pixels with the layout's density, or zero while no layout exists.
            val padding = editorState.textLayoutResult?.layoutInput?.density?.run { 2.dp.roundToPx() } ?: 0
            // The cursor's padded right edge meets the viewport's. For example, right 1000, width 400 and
            // padding 5 give target 605.
            val targetScroll = editorState.cursorRect.right - editorState.viewportWidth.value + padding
            horizontalScrollState.scrollBy(
                (targetScroll - horizontalScrollState.value).toFloat()
            )
        }
    }
}
