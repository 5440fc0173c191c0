/*
 * A leading-margin span that reserves no margin and draws nothing. When the span starts on the
 * layout's last line and that line is ellipsized, it moves the canvas right by the sum of
 * TextLayoutUtils.lineLeft and TextLayoutUtils.ellipsisWidth for that line.
 */
package app.editor.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.TextLayoutUtils

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return

        val lineIndex = layout.getLineForOffset(start)
        // Lines other than the layout's last one return without any change.
        if (lineIndex != layout.lineCount - 1) return
        if (layout.getEllipsisCount(lineIndex) > 0) {
            val lineLeft = TextLayoutUtils.lineLeft(layout, lineIndex, paint)
            val ellipsisWidth = TextLayoutUtils.ellipsisWidth(layout, lineIndex, paint)
            val shift = lineLeft + ellipsisWidth
            // A zero shift skips the translate. The canvas is dereferenced only after layout and
            // paint pass the null check.
            if (shift != 0f) canvas!!.translate(shift, 0f)
        }
    }

    override fun getLeadingMargin(first: Boolean): Int = 0
}
