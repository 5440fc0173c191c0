/*
 * Function0 that computes one derived value of an EditorState, chosen by variant. The values are a
 * selection offset, vertical and horizontal content extents, scroll positions, viewport-based
 * margins and visible edges, boolean tests of the cursor against scroll windows, the cursor
 * rectangle and the line count. Some cases build a new supplier with another variant and call it
 * on the spot: cases 5 and 6 use case 2's margin, cases 11 and 12 use case 8's, and case 13 uses
 * case 0's offset. Every value is read from editorState at call time, so each invoke reflects the
 * current state.
 */
package app.editor.ui;

import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;

public final class EditorStateSupplier implements Function0 {
    public final int variant;
    public final EditorState editorState;

    public EditorStateSupplier(EditorState editorState, int variant) {
        this.variant = variant;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke() {
        EditorState editorState = this.editorState;
        switch (this.variant) {
            case 0:
                // Masking with 4294967295L keeps the low 32 bits of the packed selection value of
                // the current text field value. Case 13 uses this number as the cursor offset.
                return Integer.valueOf((int) (PackedValues.selection(editorState.getTextFieldValueState().getValue()) & 4294967295L));
            case 1: {
                TextLayoutResult textLayoutResult = editorState.getTextLayoutResult();
                // The low 32 bits of the packed layout size, minus the vertical scroll's max
                // value. For example, size 2000 and max 1500 give 500. With no layout the size
                // counts as 0, so the result is minus the max value.
                return Integer.valueOf((textLayoutResult != null ? (int) (PackedValues.size(textLayoutResult) & 4294967295L) : 0) - editorState.getVerticalScrollState().getMaxValue());
            }
            case 2:
                // A tenth of the viewport height, rounded to the nearest int: a height of 200
                // gives 20. Cases 5 and 6 use this as their margin.
                return MathKt.roundToInt(editorState.getViewportHeight().getValue().intValue() * 0.1f);
            case 3:
                // Current vertical scroll offset.
                return editorState.getVerticalScrollState().getValue();
            case 4:
                // Bottom edge of the visible area: scrollYStart plus the viewport height, for
                // example 300 + 800 = 1100.
                return Integer.valueOf(editorState.getScrollYStart().getValue().intValue() + editorState.getViewportHeight().getValue().intValue());
            // Visible only when the vertical scroll can go forward and the cursor's bottom
            // lies outside a window around scrollYEnd, margin either side. For example, 500 and
            // 20 give the window 480..520.
            case 5: {
                int scrollYEnd = editorState.getScrollYEnd().getValue().intValue();
                // The margin comes from a new variant-2 supplier, so it follows the viewport
                // height at this moment.
                int margin = ((Number) new EditorStateSupplier(editorState, 2).invoke()).intValue();
                int lower = scrollYEnd - margin;
                // With step 1, getLast always equals scrollYEnd + margin, so the check below is an
                // inclusive range test with that upper bound.
                IntProgression window = IntProgression.Companion.fromClosedRange(lower, scrollYEnd + margin, 1);
                int cursorBottom = editorState.getCursorRect().getBottom();
                // For example, a cursor bottom of 530 against the window 480..520 is outside the
                // window. The result is then true whenever forward scrolling is possible.
                boolean inRange = lower <= cursorBottom && cursorBottom <= window.getLast();
                boolean visible = true;
                if (!editorState.getVerticalScrollState().getCanScrollForward() || inRange) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            }
            // Same test as case 5, using scrollYStart, canScrollBackward and the cursor's top.
            case 6: {
                int scrollYStart = editorState.getScrollYStart().getValue().intValue();
                int margin = ((Number) new EditorStateSupplier(editorState, 2).invoke()).intValue();
                int lower = scrollYStart - margin;
                IntProgression window = IntProgression.Companion.fromClosedRange(lower, scrollYStart + margin, 1);
                int cursorTop = editorState.getCursorRect().getTop();
                boolean inRange = lower <= cursorTop && cursorTop <= window.getLast();
                boolean visible = true;
                if (!editorState.getVerticalScrollState().getCanScrollBackward() || inRange) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            }
            case 7: {
                TextLayoutResult textLayoutResult = editorState.getTextLayoutResult();
                // Shifting right by 32 takes the high half of the packed layout size, where case 1
                // takes the low half. Here the horizontal scroll's max value is subtracted, and a
                // missing layout again counts as 0.
                return Integer.valueOf((textLayoutResult != null ? (int) (PackedValues.size(textLayoutResult) >> 32) : 0) - editorState.getHorizontalScrollState().getMaxValue());
            }
            case 8:
                // A tenth of the viewport width, rounded: a width of 360 gives 36. Cases 11 and 12
                // use this as their margin.
                return MathKt.roundToInt(editorState.getViewportWidth().getValue().intValue() * 0.1f);
            case 9:
                return editorState.getHorizontalScrollState().getValue();
            case 10:
                // Right edge of the visible area: scrollXStart plus the viewport width.
                return Integer.valueOf(editorState.getViewportWidth().getValue().intValue() + editorState.getScrollXStart().getValue().intValue());
            // Cases 11 and 12 repeat the window test with scrollX values and case 8's margin against
            // horizontal scroll state.
            case 11: {
                int scrollXStart = editorState.getScrollXStart().getValue().intValue();
                int margin = ((Number) new EditorStateSupplier(editorState, 8).invoke()).intValue();
                int lower = scrollXStart - margin;
                IntProgression window = IntProgression.Companion.fromClosedRange(lower, scrollXStart + margin, 1);
                // Case 11 tests the cursor's left edge against scrollXStart and needs backward
                // horizontal scrolling, the horizontal counterpart of case 6.
                int cursorLeft = editorState.getCursorRect().getLeft();
                boolean inRange = lower <= cursorLeft && cursorLeft <= window.getLast();
                boolean visible = true;
                if (!editorState.getHorizontalScrollState().getCanScrollBackward() || inRange) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            }
            case 12: {
                int scrollXEnd = editorState.getScrollXEnd().getValue().intValue();
                int margin = ((Number) new EditorStateSupplier(editorState, 8).invoke()).intValue();
                int lower = scrollXEnd - margin;
                IntProgression window = IntProgression.Companion.fromClosedRange(lower, scrollXEnd + margin, 1);
                // Case 12 tests the right edge against scrollXEnd and needs forward horizontal
                // scrolling, the horizontal counterpart of case 5.
                int cursorRight = editorState.getCursorRect().getRight();
                boolean inRange = lower <= cursorRight && cursorRight <= window.getLast();
                boolean visible = true;
                if (!editorState.getHorizontalScrollState().getCanScrollForward() || inRange) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            }
            // Returns the cursor rectangle at the current selection offset, rounded to integer
            // pixels, or IntRect zero when there is no layout.
            case 13: {
                TextLayoutResult textLayoutResult = editorState.getTextLayoutResult();
                IntRect cursorRect;
                if (textLayoutResult != null) {
                    // The selection end is clamped to 0..text length, so a stale selection cannot
                    // index past the text.
                    int offset = RangesKt.coerceIn(((Number) new EditorStateSupplier(editorState, 0).invoke()).intValue(), 0, textLayoutResult.getLayoutInput().getText().getText().length());
                    // The layout is read a second time. If it has become null since the first
                    // read, cursorRect is null and the code falls through to the zero rectangle.
                    TextLayoutResult latestLayoutResult = editorState.getTextLayoutResult();
                    if (latestLayoutResult != null) {
                        cursorRect = IntRectKt.roundToIntRect(latestLayoutResult.getCursorRect(offset));
                    } else {
                        cursorRect = null;
                    }
                    if (cursorRect != null) {
                        return cursorRect;
                    }
                }
                // no layout yet: fall back to the default value
                cursorRect = IntRect.Companion.getZero();
                return cursorRect;
            }
            case 14: {
                TextLayoutResult textLayoutResult = editorState.getTextLayoutResult();
                if (textLayoutResult != null) {
                    // Line count of the laid-out text, or 0 before any layout exists.
                    return textLayoutResult.getMultiParagraph().getLineCount();
                }
                return 0;
            }
            default: {
                // Every other variant, including negative values and values above 14, lands here.
                // It returns the low 32 bits of the packed layout size, or 0 with no layout, which
                // is case 1's value before the max scroll is subtracted.
                TextLayoutResult textLayoutResult = editorState.getTextLayoutResult();
                return Integer.valueOf(textLayoutResult != null ? (int) (PackedValues.size(textLayoutResult) & 4294967295L) : 0);
            }
        }
    }
}
