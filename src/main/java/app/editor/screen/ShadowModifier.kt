/*
 * Wraps a modifier so the content gets the edge gradient from GradientEdgeDrawer, with its opacity
 * animated toward 1 or 0 as enabled changes.
 */
package app.editor.screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent

/**
 * Draws a shade fading in from one edge of the content while [enabled].
 */
class ShadowModifier(private val enabled: Boolean, private val edge: EdgeSide, private val shadowColor: Long, private val radius: Float) {

    /**
     * composed is needed because animateFloatAsState and remember may only run in composition.
     */
    fun apply(modifier: Modifier): Modifier = modifier.composed {
        val alpha = animateFloatAsState(
            targetValue = if (enabled) 1F else 0F,
            label = "shade alpha"
        )
        // Keyed on the State object rather than its value, so the drawer survives animation frames
        // and reads the current alpha when it draws; radius becomes the gradient's stop fraction.
        val drawer = remember(edge, shadowColor, radius, alpha) {
            GradientEdgeDrawer(edge, shadowColor, radius, alpha)
        }

        drawWithContent(drawer)
    }

}
