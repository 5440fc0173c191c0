/*
 * Composes the editor's text area: a modifier chain sized by a minimum height and line bounds,
 * clipped, then wrapped with a scroll modifier chosen by the scroller's orientation, the leading,
 * trailing, content and decoration modifiers and a bring-into-view requester, with CursorOverlay
 * laid out inside. Each composition compares the current selection with
 * scrollerPosition.previousSelection to pick the offset the scroll modifier follows, then stores
 * the current selection there for the next pass.
 */
package app.editor.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import app.editor.ui.EditorState

@Composable
internal fun EditorTextContent(
    editorState: EditorState,
    textStyle: TextStyle,
    minLines: Int,
    maxLines: Int,
    scrollerPosition: ScrollerPosition,
    value: TextFieldValue,
    visualTransform: VisualTransformation,
    leadingModifier: Modifier,
    trailingModifier: Modifier,
    contentModifier: Modifier,
    decorationModifier: Modifier,
    bringIntoViewRequester: BringIntoViewRequester,
    selectionManager: SelectionManager,
    enabled: Boolean,
    readOnly: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    offsetMapping: OffsetMapping,
    density: Density
) {
    val sizedModifier = Modifier
        .heightIn(min = editorState.minHeight)
        .composed { heightInLines(minLines, maxLines, textStyle) }

    // The lambda reads textLayoutResult only when called, so the scroll modifier sees the latest
    // layout rather than the one present at composition; the lambda itself is rebuilt only when
    // editorState changes.
    val textLayoutProvider = remember(editorState) { { editorState.textLayoutResult } }

    val orientation = scrollerPosition.orientation
    val selection = value.selection
    val previousSelection = scrollerPosition.previousSelection
    // Follow the selection edge that moved since the previous composition
    val cursorOffset = when {
        // Start is checked first, so if both edges moved the start wins; for example previous 2..5
        // and new 2..8 gives 8, and an unchanged selection gives its smaller end.
        selection.start != previousSelection.start -> selection.start
        selection.end != previousSelection.end -> selection.end
        else -> selection.min
    }
    // This has to run after the comparison above; storing it first would make both edges equal and
    // always give selection.min.
    scrollerPosition.previousSelection = value.selection

    val transformedText = transformText(visualTransform, value.annotatedString)

    val scrollModifier = when (orientation) {
        Orientation.Vertical ->
            VerticalScrollModifier(scrollerPosition, cursorOffset, transformedText, textLayoutProvider)
        Orientation.Horizontal ->
            HorizontalScrollModifier(scrollerPosition, cursorOffset, transformedText, textLayoutProvider)
    }

    // Everything after clipToBounds in this chain is clipped to the bounds set by sizedModifier.
    val textModifier = sizedModifier
        .clipToBounds()
        .then(scrollModifier)
        .then(leadingModifier)
        .then(trailingModifier)
        .composed { textMinSize(textStyle) }
        .then(contentModifier)
        .then(decorationModifier)
        .bringIntoViewRequester(bringIntoViewRequester)

    EditorLayout(textModifier) {
        CursorOverlay(
            selectionManager = selectionManager,
            editorState = editorState,
            enabled = enabled,
            readOnly = readOnly,
            onTextLayout = onTextLayout,
            value = value,
            offsetMapping = offsetMapping,
            density = density,
            maxLines = maxLines
        )
    }
}
