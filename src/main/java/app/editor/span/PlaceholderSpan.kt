/*
 * A replacement span that reserves zero width and draws nothing, while giving its line the paint's
 * own font metrics. getSize must run before width or ascentPx is read, because both throw until
 * laidOut is set. getSize also stores the paint's metrics in fontMetrics for later readers.
 */
package app.editor.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {

    private var laidOut = false

    private var storedWidth = 0
    private var storedAscent = 0

    lateinit var fontMetrics: Paint.FontMetricsInt

    /**
     * Reading this before getSize makes check throw IllegalStateException.
     */
    val width: Int
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return storedWidth
        }

    val ascentPx: Int
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return storedAscent
        }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        laidOut = true
        val textSize = paint.textSize

        fontMetrics = paint.fontMetricsInt

        val lineHeight = fontMetrics.descent - fontMetrics.ascent
        // Throws IllegalArgumentException when descent minus ascent is zero or less. For example,
        // ascent -20 and descent 5 give 25, which passes.
        require(lineHeight > 0) { "Invalid fontMetrics: line height can not be negative." }

        // ceil(0f) is 0, so both stored values are always 0 here.
        storedWidth = ceil(0f).toInt()
        storedAscent = ceil(0f).toInt()

        // fm is null when the caller wants only the width. Otherwise it receives the paint's
        // metrics.
        fm?.let {
            it.ascent = fontMetrics.ascent
            it.descent = fontMetrics.descent
            it.leading = fontMetrics.leading
            // Ascent is negative above the baseline. With ascentPx 0, an ascent of -20 stays, and
            // only a positive ascent is clamped to 0.
            if (it.ascent > -ascentPx) {
                it.ascent = -ascentPx
            }
            // top and bottom are widened so they still enclose the adjusted ascent and descent.
            it.top = min(fontMetrics.top, it.ascent)
            it.bottom = max(fontMetrics.bottom, it.descent)
        }

        return width
    }

    /**
     * Intentionally empty, so the span occupies space without painting.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {}
}
