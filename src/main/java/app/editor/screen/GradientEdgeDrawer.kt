/*
 * Draws the content and then overlays a rectangle filled with a linear gradient that is the given
 * packed color at one edge and fades to transparent at fraction stop of the way across. The alpha
 * State is read during drawing, so an animated value changes the overlay's opacity each frame.
 */
package app.editor.screen

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GradientEdgeDrawer(private val direction: EdgeSide, private val color: Long, private val stop: Float, private val alpha: State<Float>) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.run {
            drawContent()

            // Right starts at (width, 0) and runs to the origin, Bottom starts at (0, height) and
            // runs to the origin, while Left and Top start at the origin; for width 200 and stop
            // 0.25, Left is opaque at x = 0 and transparent from x = 50.
            val start = when (direction) {
                EdgeSide.Left -> Offset(x = 0F, y = 0F)
                EdgeSide.Right -> Offset(x = size.width, y = 0F)
                EdgeSide.Bottom -> Offset(x = 0F, y = size.height)
                EdgeSide.Top -> Offset(x = 0F, y = 0F)
            }
            val end = when (direction) {
                EdgeSide.Left -> Offset(x = size.width, y = 0F)
                EdgeSide.Right, EdgeSide.Bottom -> Offset(x = 0F, y = 0F)
                EdgeSide.Top -> Offset(x = 0F, y = size.height)
            }

            val brush = Brush.linearGradient(
                colorStops = *arrayOf(
                    0F to Color(color),
                    stop to Color.Transparent
                ),
                start = start,
                end = end
            )

            // alpha scales the whole gradient, so at 0 nothing shows over the content.
            drawRect(brush = brush, alpha = alpha.value)
        }
    }

}
