package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/** When [locked], dims the item in [shape] by [alpha] and shows a lock over it (a premium-only item). */
fun Modifier.lockOverlay(shape: Shape, locked: Boolean, alpha: Float = 0.5f): Modifier = composed {
    val lock = rememberVectorPainter(Icons.Rounded.Lock)
    drawWithContent {
        drawContent()
        if (locked) {
            drawOutline(shape.createOutline(size, layoutDirection, this), Color.Black.copy(alpha = alpha))
            val side = 24.dp.toPx()
            translate((size.width - side) / 2, (size.height - side) / 2) {
                with(lock) { draw(Size(side, side), colorFilter = ColorFilter.tint(Color.White)) }
            }
        }
    }
}
