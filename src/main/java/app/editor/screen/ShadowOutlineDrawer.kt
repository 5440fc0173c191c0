/*
 * Paints a shadow shape without drawing any content: the shape's outline is built at the drawing
 * size enlarged by spread, filled with the packed color, blurred when blurRadius is positive, and
 * shifted by the x and y offsets. All Dp values become pixels through the scope's density.
 */
package app.editor.screen

import android.graphics.BlurMaskFilter
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class ShadowOutlineDrawer(private val spread: Dp, private val shape: Shape, private val color: Long, private val blurRadius: Dp, private val offsetX: Dp, private val offsetY: Dp) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            val spreadPx = spread.toPx()
            // Spread is added once to each dimension, so the outline grows only toward right and
            // bottom: a 100 by 50 px area with 8 px spread gives a 108 by 58 outline anchored at
            // the top-left.
            val outlineSize = Size(size.width + spreadPx, size.height + spreadPx)
            val outline = shape.createOutline(outlineSize, layoutDirection, this)
            val paint = Paint().apply {
                color = Color(this@ShadowOutlineDrawer.color)
            }
            val blurPx = blurRadius.toPx()
            // BlurMaskFilter needs a radius above zero; a zero radius leaves a sharp-edged fill.
            if (blurPx > 0f) {
                paint.asFrameworkPaint().maskFilter =
                    BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
            }
            val canvas = drawContext.canvas
            // save and restore keep the translation from shifting anything drawn later on the same
            // canvas.
            canvas.save()
            canvas.translate(offsetX.toPx(), offsetY.toPx())
            canvas.drawOutline(outline, paint)
            canvas.restore()
        }
    }

}
