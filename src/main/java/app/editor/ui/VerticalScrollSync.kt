/*
 * Scrolls the editor vertically so the cursor rectangle is back inside the viewport, aligning its
 * top or its bottom with the matching viewport edge.
 */
package app.editor.ui

import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.CoroutineScope

class VerticalScrollSync(
    val editorState: EditorState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val cursorTop = editorState.cursorRect.top
        val scrollYStart = editorState.scrollYStart.value
        val verticalScrollState = editorState.verticalScrollState
        if (cursorTop < scrollYStart) {
            verticalScrollState.scrollBy(
                (editorState.cursorRect.top - verticalScrollState.value).toFloat()
            )
        } else if (editorState.cursorRect.bottom > editorState.scrollYEnd.value) {
            // Places the cursor's bottom at the viewport's bottom; bottom 900 with a 600-pixel
            // viewport gives target 300, so from scroll 250 it scrolls by 50.
            val targetScroll = editorState.cursorRect.bottom - editorState.viewportHeight.value
            verticalScrollState.scrollBy(
                (targetScroll - verticalScrollState.value).toFloat()
            )
        }
    }
}
