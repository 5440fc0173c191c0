/*
 * Draws a premium lock over an element. An unlocked element gets back the very same modifier, so
 * nothing is added to its chain. A locked one gets a composed modifier that draws the element's
 * content, then the scrim within the shape's outline, then the tinted lock icon.
 */
package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.settings.PremiumColor

/**
 * The lock of a premium feature: when [locked], the element is dimmed within [shape] by the
 * surface colour at [alpha] and a gold lock is drawn in its top end corner.
 */
fun Modifier.lockOverlay(shape: Shape, locked: Boolean, alpha: Float = 0.5f): Modifier = if (!locked) this else composed {
    // Remembered, so the vector painter is built once per element and reused on every redraw.
    val lock = rememberVectorPainter(Icons.Rounded.Lock)
    val scrim = MaterialTheme.colorScheme.surface.copy(alpha = alpha)
    drawWithContent {
        // The content is drawn first, so the scrim and the lock land on top of it.
        drawContent()
        // The outline is built for the current size and layout direction, so a rounded element is
        // dimmed only inside its corners.
        drawOutline(shape.createOutline(size, layoutDirection, this), scrim)
        val side = 18.dp.toPx()
        // The icon is 18 dp square and inset 8 dp from the top and from the right edge. On a 200
        // px wide element at density 1 it starts at x 174, y 8.
        translate(size.width - side - 8.dp.toPx(), 8.dp.toPx()) {
            with(lock) { draw(Size(side, side), colorFilter = ColorFilter.tint(PremiumColor)) }
        }
    }
}
