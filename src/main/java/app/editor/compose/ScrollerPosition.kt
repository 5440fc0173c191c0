/*
 * ScrollerPosition holds a text field's scroll offset in Compose state and moves it only when the
 * cursor moves, so that the cursor stays in view. VerticalScrollModifier and
 * HorizontalScrollModifier measure the content larger than the field, then call update from their
 * placement blocks with the cursor rectangle, window size and content size. They place the content
 * shifted back by the offset. cursorRect supplies a two-dp-wide cursor rectangle, mirrored in
 * right-to-left layouts.
 */
package app.editor.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.min
import kotlin.math.roundToInt

/** How far a text field's content is scrolled along [orientation], kept so that the cursor stays in view. */
internal class ScrollerPosition(orientation: Orientation, offset: Float = 0f) {
    var orientation by mutableStateOf(orientation)
    /**
     * Pixels of content scrolled out of view before the window starts; it is kept between 0 and
     * the content overflow.
     */
    var offset by mutableFloatStateOf(offset)
    /**
     * Content size minus window size; it can be negative when the content fits.
     */
    var maximum by mutableFloatStateOf(0f)
        private set
    var previousSelection = TextRange.Zero
    /**
     * Compared in update so that an offset set from outside survives layouts in which the cursor
     * has not moved.
     */
    private var previousCursorRect = Rect.Zero

    /** Scrolls a moved [cursorRect] into the [containerSize] window over content of [contentSize]. */
    fun update(cursorRect: Rect, containerSize: Int, contentSize: Int) {
        val difference = (contentSize - containerSize).toFloat()
        maximum = difference
        if (cursorRect.left != previousCursorRect.left || cursorRect.top != previousCursorRect.top) {
            val vertical = orientation == Orientation.Vertical
            val cursorStart = if (vertical) cursorRect.top else cursorRect.left
            val cursorEnd = if (vertical) cursorRect.bottom else cursorRect.right
            val end = offset + containerSize
            // With a window of 100 and offset 0, a cursor bottom at 130 scrolls by 30. With offset
            // 50, a cursor top at 10 scrolls back by 40 to 10.
            offset += when {
                cursorEnd > end -> cursorEnd - end
                cursorStart < offset -> cursorStart - offset
                else -> 0f
            }
            previousCursorRect = cursorRect
        }
        // Clamping keeps the offset at 0 when the content fits, and never past the content's end.
        offset = offset.coerceIn(0f, difference.coerceAtLeast(0f))
    }
}

/** The cursor at [cursorOffset] as a [Rect] one cursor wide, mirrored for right-to-left layouts. */
private fun MeasureScope.cursorRect(cursorOffset: Int, text: TransformedText, layout: TextLayoutResult?, rtl: Boolean, width: Int): Rect {
    // With no layout the cursor counts as a zero rectangle at the origin. The mapped offset is
    // clamped because the layout text may be shorter.
    val rect = layout?.getCursorRect(text.offsetMapping.originalToTransformed(cursorOffset).coerceIn(0, layout.layoutInput.text.length))
        ?: Rect.Zero
    val thickness = 2.dp.roundToPx()
    // Width 300, left 50 and thickness 5 give 245.
    val left = if (rtl) width - rect.left - thickness else rect.left
    return rect.copy(left = left, right = left + thickness)
}

/** Lets the content grow downwards and shows the part of it around the cursor. */
internal class VerticalScrollModifier(
    private val position: ScrollerPosition,
    private val cursorOffset: Int,
    private val text: TransformedText,
    private val layout: () -> TextLayoutResult?,
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Unbounded height lets the content measure at its full height; the field then takes at
        // most the allowed height.
        val placeable = measurable.measure(constraints.copy(maxHeight = Constraints.Infinity))
        val height = min(placeable.height, constraints.maxHeight)
        return layout(placeable.width, height) {
            // update runs during placement with this pass's sizes, and vertical scrolling does not
            // mirror the cursor.
            position.update(cursorRect(cursorOffset, text, layout(), false, placeable.width), height, placeable.height)
            // A negative y moves the content up by the offset, so the window shows the part after
            // it.
            placeable.placeRelative(0, -position.offset.roundToInt())
        }
    }
}

/** Lets the content grow sideways (when it is wider than the field) and shows the part of it around the cursor. */
internal class HorizontalScrollModifier(
    private val position: ScrollerPosition,
    private val cursorOffset: Int,
    private val text: TransformedText,
    private val layout: () -> TextLayoutResult?,
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Only content wider than the field is measured with unbounded width; otherwise the usual
        // constraints apply.
        val wide = measurable.maxIntrinsicWidth(constraints.maxHeight) >= constraints.maxWidth
        val placeable = measurable.measure(if (wide) constraints.copy(maxWidth = Constraints.Infinity) else constraints)
        val width = min(placeable.width, constraints.maxWidth)
        return layout(width, placeable.height) {
            val rect = cursorRect(cursorOffset, text, layout(), layoutDirection == LayoutDirection.Rtl, placeable.width)
            position.update(rect, width, placeable.width)
            // A negative x moves the content left by the offset.
            placeable.placeRelative(-position.offset.roundToInt(), 0)
        }
    }
}
