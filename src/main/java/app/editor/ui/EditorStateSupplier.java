package app.editor.ui;

import kotlin.jvm.functions.Function0;
import lists.ListItemsKt;

/**
 * One supplier for many derived editor values, chosen by variant. Packed longs are split with a
 * mask: the low 32 bits come from & 4294967295L, the high 32 bits from >> 32. For example,
 * 0x0000000A_00000014 gives 20 low and 10 high.
 */
public final class EditorStateSupplier implements Function0 {
    public final int variant;
    public final EditorState viewModel;

    public EditorStateSupplier(EditorState editorState, int variant) {
        this.variant = variant;
        this.viewModel = editorState;
    }

    @Override
    public final Object invoke() {
        EditorState editorState = this.viewModel;
        switch (this.variant) {
            case 0:
                return Integer.valueOf((int) (((V0.z_2) editorState.textFieldValue.getValue()).b & 4294967295L));
            case 1: {
                O0.F_2 textLayoutResult = editorState.getTextLayoutResult();
                // Low half of the layout's packed value minus the vertical scroll amount, e.g.
                // 1200 - 300 = 900. With no layout yet, the base is 0, so the result can be
                // negative.
                return Integer.valueOf((textLayoutResult != null ? (int) (textLayoutResult.c & 4294967295L) : 0) - editorState.verticalScrollState.d.j());
            }
            case 2:
                // One tenth, rounded, e.g. 57 gives 6.
                return ListItemsKt.roundToInt(((Number) editorState._visibleStartOffset.getValue()).intValue() * 0.1f);
            case 3:
                return editorState.verticalScrollState.f();
            case 4:
                return Integer.valueOf(((Number) editorState._scrollXStart.getValue()).intValue() + ((Number) editorState._visibleStartOffset.getValue()).intValue());
            // Visible only when the vertical scroll state's c() is true and the layout value d
            // lies outside a window starting at scrollXEnd - cursorPosition. For example, 500 and
            // 20 give the window 480..520.
            case 5: {
                int scrollXEnd = ((Number) editorState._scrollXEnd.getValue()).intValue();
                int cursorPosition = ((Number) editorState._cursorPosition.getValue()).intValue();
                int lower = scrollXEnd - cursorPosition;
                P6.b_2 intProgression = new P6.d_2(lower, scrollXEnd + cursorPosition, 1);
                int intValue = editorState.getLayoutSize().d;
                boolean inRange = lower <= intValue && intValue <= intProgression.x;
                boolean visible = true;
                if (!editorState.verticalScrollState.c() || inRange) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            }
            // Same test as case 5, using scrollXStart, the a() check and layout value b.
            case 6: {
                int scrollXStart = ((Number) editorState._scrollXStart.getValue()).intValue();
                int cursorPosition = ((Number) editorState._cursorPosition.getValue()).intValue();
                int lower = scrollXStart - cursorPosition;
                P6.b_2 intProgression = new P6.d_2(lower, scrollXStart + cursorPosition, 1);
                int intValue = editorState.getLayoutSize().b;
                boolean inRange = lower <= intValue && intValue <= intProgression.x;
                boolean visible = true;
                if (!editorState.verticalScrollState.a() || inRange) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            }
            case 7: {
                O0.F_2 textLayoutResult = editorState.getTextLayoutResult();
                // Uses the high half of the packed value, against horizontal scroll.
                return Integer.valueOf((textLayoutResult != null ? (int) (textLayoutResult.c >> 32) : 0) - editorState.horizontalScrollState.d.j());
            }
            case 8:
                return ListItemsKt.roundToInt(((Number) editorState._scrollYOffset.getValue()).intValue() * 0.1f);
            case 9:
                return editorState.horizontalScrollState.f();
            case 10:
                return Integer.valueOf(((Number) editorState._scrollYOffset.getValue()).intValue() + ((Number) editorState._scrollYStart.getValue()).intValue());
            // Cases 11 and 12 repeat the window test with scrollY values and cursorOffset against
            // horizontal scroll state.
            case 11: {
                int scrollYStart = ((Number) editorState._scrollYStart.getValue()).intValue();
                int cursorOffset = ((Number) editorState._cursorOffset.getValue()).intValue();
                int lower = scrollYStart - cursorOffset;
                P6.b_2 intProgression = new P6.d_2(lower, scrollYStart + cursorOffset, 1);
                int intValue = editorState.getLayoutSize().a;
                boolean inRange = lower <= intValue && intValue <= intProgression.x;
                boolean visible = true;
                if (!editorState.horizontalScrollState.a() || inRange) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            }
            case 12: {
                int scrollYEnd = ((Number) editorState._scrollYEnd.getValue()).intValue();
                int cursorOffset = ((Number) editorState._cursorOffset.getValue()).intValue();
                int lower = scrollYEnd - cursorOffset;
                P6.b_2 intProgression = new P6.d_2(lower, scrollYEnd + cursorOffset, 1);
                int intValue = editorState.getLayoutSize().c;
                boolean inRange = lower <= intValue && intValue <= intProgression.x;
                boolean visible = true;
                if (!editorState.horizontalScrollState.c() || inRange) {
                    visible = false;
                }
                return Boolean.valueOf(visible);
            }
            case 13: {
                O0.F_2 textLayoutResult = editorState.getTextLayoutResult();
                c1.i_2 color;
                if (textLayoutResult != null) {
                    // The line count is clamped to 0..text length, so a stale _maxLines cannot
                    // index past the text.
                    int coerceIn = x0.c_2.u(((Number) editorState._maxLines.getValue()).intValue(), 0, textLayoutResult.a_3.a.w.length());
                    // The layout is read again and may now be null. In that case the fallback
                    // below is used.
                    O0.F_2 latestLayoutResult = editorState.getTextLayoutResult();
                    if (latestLayoutResult != null) {
                        color = A6.g_2.y(latestLayoutResult.c(coerceIn));
                    } else {
                        color = null;
                    }
                    if (color != null) {
                        return color;
                    }
                }
                // no layout yet: fall back to the default value
                color = c1.i_2.e;
                return color;
            }
            case 14: {
                O0.F_2 textLayoutResult = editorState.getTextLayoutResult();
                if (textLayoutResult != null) {
                    return textLayoutResult.b.f;
                }
                // Without a layout the result is 0.
                return 0;
            }
            default: {
                O0.F_2 textLayoutResult = editorState.getTextLayoutResult();
                return Integer.valueOf(textLayoutResult != null ? (int) (textLayoutResult.c & 4294967295L) : 0);
            }
        }
    }
}
