/*
 * Measures how far an ellipsized line of an Android Layout has spilled past the left edge for
 * left-to-right text, or the right edge for right-to-left text. Both methods return 0 when the
 * line isn't ellipsized, runs the other way, or stayed inside.
 */
package textlayout

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

/** How far an ellipsized last line of a [Layout] is drawn off its place, which a leading margin span undoes. */
object TextLayoutUtils {
    private const val ELLIPSIS = "\u2026"

    private fun Layout.centered(line: Int) = getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER

    /** The shift of a left-to-right [line] whose left edge went negative. */
    fun lineLeft(layout: Layout, line: Int, paint: Paint): Float = with(layout) {
        val lineLeft = getLineLeft(line)
        if (getEllipsisCount(line) <= 0 || getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0) return 0f
        val length = getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line)) - lineLeft + paint.measureText(ELLIPSIS)
        // Example: lineLeft −20, width 300 and length 280 give 20 + 20 = 40 for a line that isn't
        // centred, and 20 + 10 = 30 for a centred one, since centring splits the spare room.
        abs(lineLeft) + (width - length) / (if (centered(line)) 2 else 1)
    }

    /** The shift of a right-to-left [line] whose right edge went past the layout width. */
    fun ellipsisWidth(layout: Layout, line: Int, paint: Paint): Float = with(layout) {
        val lineRight = getLineRight(line)
        if (getEllipsisCount(line) <= 0 || getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || width >= lineRight) return 0f
        val length = lineRight - getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line)) + paint.measureText(ELLIPSIS)
        width - lineRight - (width - length) / (if (centered(line)) 2 else 1)
    }
}
