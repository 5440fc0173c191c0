/*
 * Builds an Android CursorAnchorInfo for a Compose text field and sends it to the input method
 * manager. Callers set the text value, layout, offset mapping, visible rect, cursor rect and the
 * include and show flags. update only proceeds when the view is the active input target and all
 * five of those inputs are non-null. It reuses one builder and two matrices across calls: it fills
 * the matrix through matrixCallback and shifts it to the cursor rect. It then adds the selection,
 * the insertion marker, bounds for each composing character and, on newer SDKs, editor bounds and
 * visible lines.
 */
package app.textinput

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix as ComposeMatrix
import androidx.compose.ui.graphics.setFrom
import helpers.CommonUtils
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextLayoutResult

class CursorAnchorInfoUpdater(
    val matrixCallback: (ComposeMatrix) -> Unit,
    val viewWrapper: ViewWrapper,
) {
    var isUpdateRequested = false
    /**
     * Cleared only after a successful send; an early return from update leaves it as it was.
     */
    var needsUpdate = false
    /**
     * Set by the caller; each flag turns on one section of the info that update builds.
     */
    var showInsertionMarker = false
    var includeComposingBounds = false
    var includeEditorBounds = false
    var includeVisibleLines = false
    var textFieldValue: TextFieldValue? = null
    var textLayout: TextLayoutResult? = null
    var offsetMapping: OffsetMapping? = null
    var visibleRect: Rect? = null
    var cursorRect: Rect? = null

    val lock = Any()

    /**
     * The builder and both matrices are reset and refilled on every update, so concurrent calls to
     * update would overwrite each other's data.
     */
    val infoBuilder = CursorAnchorInfo.Builder()
    val matrixValues = ComposeMatrix()
    val matrix = Matrix()

    fun update() {
        val viewWrapper = viewWrapper
        // Returns without doing anything when the input method is not active for this view or any
        // required input is still null.
        if (viewWrapper.inputMethodManager.isActive(viewWrapper.view)
            && textFieldValue != null
            && offsetMapping != null
            && textLayout != null
            && visibleRect != null
            && cursorRect != null
        ) {
            val matrixValues = matrixValues
            // Resetting first makes the callback start from identity instead of the previous
            // call's values.
            matrixValues.reset()
            matrixCallback(matrixValues)

            // Move the origin to the top-left corner of the cursor rect.
            matrixValues.translate(-cursorRect!!.left, -cursorRect!!.top, 0f)
            val matrix = matrix
            // Copies the Compose matrix into the platform Matrix that CursorAnchorInfo takes.
            matrix.setFrom(matrixValues)

            val textFieldValue = textFieldValue!!
            val offsetMapping = offsetMapping!!
            val textLayout = textLayout!!
            val rect = visibleRect!!
            val cursor = cursorRect!!
            val showInsertionMarker = showInsertionMarker
            val includeComposingBounds = includeComposingBounds
            val includeEditorBounds = includeEditorBounds
            val includeVisibleLines = includeVisibleLines
            val infoBuilder = infoBuilder
            // Drops the previous call's marker, composing text and character bounds from the
            // shared builder.
            infoBuilder.reset()
            infoBuilder.setMatrix(matrix)

            val selection = textFieldValue.selection
            val selectionStart = selection.start
            infoBuilder.setSelectionRange(selectionStart, selection.end)
            // A negative selection start means no cursor position is known, so no marker is set.
            if (showInsertionMarker && selectionStart >= 0) {
                // Layout positions refer to the transformed text, so the original offset goes
                // through offsetMapping first.
                val offset = offsetMapping.originalToTransformed(selectionStart)
                val characterBox = textLayout.getCursorRect(offset)
                val layoutWidth = textLayout.size.width.toFloat()
                // Keeps a cursor drawn past the layout edge inside 0..width, e.g. a left of -2 on
                // a width of 300 becomes 0.
                val markerX = characterBox.left.coerceIn(0f, layoutWidth)
                val isTopVisible = CommonUtils.containsPoint(rect, markerX, characterBox.top)
                val isBottomVisible = CommonUtils.containsPoint(rect, markerX, characterBox.bottom)
                val isRtl = textLayout.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl
                // Both ends visible gives VISIBLE only, one end visible gives VISIBLE plus
                // INVISIBLE, and neither gives INVISIBLE alone.
                var flags =
                    if (isTopVisible || isBottomVisible) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
                if (!isTopVisible || !isBottomVisible) {
                    flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                }
                if (isRtl) {
                    flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                }
                // The box bottom is passed both as the bottom and as the baseline.
                infoBuilder.setInsertionMarkerLocation(
                    markerX,
                    characterBox.top,
                    characterBox.bottom,
                    characterBox.bottom,
                    flags,
                )
            }

            if (includeComposingBounds) {
                val composition = textFieldValue.composition
                // A null composition becomes -1 to -1, which the range check below rejects.
                val compositionStart = composition?.start ?: -1
                val compositionEnd = composition?.end ?: -1

                // Needs a non-empty composition that starts at zero or later; for example, 3..3
                // and -1..-1 are both skipped.
                if (compositionStart in 0..<compositionEnd) {
                    infoBuilder.setComposingText(
                        compositionStart,
                        textFieldValue.annotatedString.text.subSequence(
                            compositionStart,
                            compositionEnd
                        )
                    )

                    val transformedStart = offsetMapping.originalToTransformed(compositionStart)
                    val transformedEnd = offsetMapping.originalToTransformed(compositionEnd)
                    // Four floats per transformed character: left, top, right and bottom.
                    val array = FloatArray((transformedEnd - transformedStart) * 4)
                    textLayout.multiParagraph.fillBoundingBoxes(
                        TextRange(transformedStart, transformedEnd),
                        array, 0
                    )

                    // Loops over original indices but reads each box at its transformed position
                    // relative to transformedStart. The bounds are then reported under the index
                    // the input method knows.
                    for (index in compositionStart until compositionEnd) {
                        val transformedIndex = offsetMapping.originalToTransformed(index)
                        val arrayIndex = (transformedIndex - transformedStart) * 4
                        val left = array[arrayIndex]
                        val top = array[arrayIndex + 1]
                        val right = array[arrayIndex + 2]
                        val bottom = array[arrayIndex + 3]
                        // In the viewport if the box overlaps the visible rect at all; fully
                        // visible only if both corners lie inside it. A box from x 10 to 20
                        // against a rect ending at 15 gets both region flags.
                        val isInViewport =
                            left < rect.right && right > rect.left && top < rect.bottom && bottom > rect.top
                        val isVisible =
                            CommonUtils.containsPoint(rect, left, top) && CommonUtils.containsPoint(rect, right, bottom)
                        var flags = if (isInViewport) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
                        if (!isVisible) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }
                        if (textLayout.getBidiRunDirection(transformedIndex) == ResolvedTextDirection.Rtl) {
                            flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                        }
                        infoBuilder.addCharacterBounds(
                            index,
                            left,
                            top,
                            right,
                            bottom,
                            flags,
                        )
                    }
                }
            }

            // Editor bounds need API 33 and visible line bounds need API 34; on older devices
            // these flags have no effect.
            if (Build.VERSION.SDK_INT >= 33 && includeEditorBounds) {
                EditorBoundsHelper.setEditorBounds(
                    infoBuilder,
                    cursor,
                )
            }
            if (Build.VERSION.SDK_INT >= 34 && includeVisibleLines) {
                VisibleLineBoundsHelper.addVisibleLineBounds(
                    infoBuilder,
                    textLayout,
                    rect,
                )
            }

            val cursorAnchorInfo = infoBuilder.build()
            viewWrapper.inputMethodManager.updateCursorAnchorInfo(
                viewWrapper.view,
                cursorAnchorInfo,
            )
            // Marks the pending update as done only once the info has been sent.
            needsUpdate = false
        }
    }
}
