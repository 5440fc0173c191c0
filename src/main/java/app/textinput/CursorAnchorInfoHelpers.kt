/*
 * Adds CursorAnchorInfo fields that exist only on newer Android versions, kept in objects marked
 * with their API level so callers check the version first; both return the builder they got, for
 * chaining.
 */
package app.textinput

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.text.TextLayoutResult

/** Adds the editor bounds (API 33). */
@RequiresApi(33)
object EditorBoundsHelper {
    /** Sets [rect] as both the editor and the handwriting bounds. */
    fun setEditorBounds(builder: CursorAnchorInfo.Builder, rect: Rect): CursorAnchorInfo.Builder {
        val bounds = rect.toAndroidRectF()
        return builder.setEditorBoundsInfo(EditorBoundsInfo.Builder().setEditorBounds(bounds).setHandwritingBounds(bounds).build())
    }
}

/** Adds the bounds of the visible lines (API 34). */
@RequiresApi(34)
object VisibleLineBoundsHelper {
    /** Adds every line of [layout] that [rect] reaches vertically. */
    fun addVisibleLineBounds(builder: CursorAnchorInfo.Builder, layout: TextLayoutResult, rect: Rect): CursorAnchorInfo.Builder {
        // An empty rect adds nothing and the builder is returned as it was.
        if (!rect.isEmpty) {
            // Covers the line at rect.top through the line at rect.bottom, both included.
            for (line in layout.getLineForVerticalPosition(rect.top)..layout.getLineForVerticalPosition(rect.bottom)) {
                builder.addVisibleLineBounds(layout.getLineLeft(line), layout.getLineTop(line), layout.getLineRight(line), layout.getLineBottom(line))
            }
        }
        return builder
    }
}
