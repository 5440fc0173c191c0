/*
 * Four fading-edge modifiers share one private helper. It builds a ShadowModifier for the chosen
 * edge and applies it to the receiver.
 */
package app.editor.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.editor.screen.EdgeSide
import app.editor.screen.ShadowModifier

/** A shade of [color] fading in from the top edge while [visible], reaching [fraction] of the height. */
fun Modifier.topFadingEdge(visible: Boolean, color: Color, fraction: Float) = fadingEdge(EdgeSide.Top, visible, color, fraction)

/**
 * Same fade, entering from the bottom edge.
 */
fun Modifier.bottomFadingEdge(visible: Boolean, color: Color, fraction: Float) = fadingEdge(EdgeSide.Bottom, visible, color, fraction)

/**
 * Same fade from the left edge.
 */
fun Modifier.leftFadingEdge(visible: Boolean, color: Color, fraction: Float) = fadingEdge(EdgeSide.Left, visible, color, fraction)

/**
 * Same fade from the right edge.
 */
fun Modifier.rightFadingEdge(visible: Boolean, color: Color, fraction: Float) = fadingEdge(EdgeSide.Right, visible, color, fraction)

/**
 * The colour goes in as ARGB widened to Long. visible switches the shade on or off.
 */
private fun Modifier.fadingEdge(edge: EdgeSide, visible: Boolean, color: Color, fraction: Float) =
    ShadowModifier(visible, edge, color.toArgb().toLong(), fraction).apply(this)
