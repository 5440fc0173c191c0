/*
 * Puts Compose calls behind plain functions that Java lambdas can call as static methods of
 * ComposeBridges. Sizes arrive as Int or Float and become dp here, colours travel as packed Long
 * values or ARGB ints, and the builder helpers let Java assemble an ImageVector step by step.
 */
@file:JvmName("ComposeBridges")

package editor.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Library calls the Java lambdas of this package make whose JVM names are mangled (dp sizes, colours, transform origins).

/** [modifier] padded by [dp] on every side. */
fun padding(modifier: Modifier, dp: Int): Modifier = modifier.padding(dp.dp)

/** [modifier] [dp] wide. */
fun width(modifier: Modifier, dp: Int): Modifier = modifier.width(dp.dp)

/**
 * No animation spec is passed, so the library's default duration and easing apply.
 */
fun fadeIn(): EnterTransition = androidx.compose.animation.fadeIn()

fun fadeOut(): ExitTransition = androidx.compose.animation.fadeOut()

/**
 * initialScale is the fraction the content grows from, e.g. 0.8 starts it at 80% size, around the
 * default centre origin.
 */
fun scaleIn(initialScale: Float): EnterTransition = androidx.compose.animation.scaleIn(initialScale = initialScale)

/**
 * targetScale is the fraction the content shrinks to as it leaves.
 */
fun scaleOut(targetScale: Float): ExitTransition = androidx.compose.animation.scaleOut(targetScale = targetScale)

/** The scheme's colours as packed Color values. */
fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

/**
 * The packed bits are reinterpreted, not converted, so Color(x.toULong()) on the receiving side
 * gives back the same colour.
 */
fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

/** A text style of the packed [color] only. */
fun textStyle(color: Long): TextStyle = TextStyle(color = Color(color.toULong()))

/** An ImageVector builder of [width] by [height] dp over a viewport of the given size. */
fun vectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

/** A brush of the one colour [argb]. */
fun solidColor(argb: Int): SolidColor = SolidColor(Color(argb))

/** Adds the path [nodes] filled with [fill]. */
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder = builder.addPath(nodes, fill = fill)
