package helpers

import androidx.compose.ui.geometry.Rect

/** Small geometry helpers of the text input code. */
object CommonUtils {
    /** Whether ([x], [y]) lies inside [rect], its edges included. */
    fun containsPoint(rect: Rect, x: Float, y: Float) = x in rect.left..rect.right && y in rect.top..rect.bottom
}
