/*
 * Builds the parts of an HSV colour picker from an HsvColor whose hue, saturation and value are
 * float states. The panel maps a touch point to saturation (x) and value (inverted y). The hue bar
 * maps x to 0..360 through ColorPicker. Taps go through pressHandler and drags call the same pick
 * lambda, so both gestures write the same states. The thumbs are drawn by drawThumb from those
 * states, so they follow every change.
 */
package app.editor.screen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

// The parts of the HSV colour picker (ColorPickerContent). Offsets and colours are taken as packed
// Long values and sizes as Float dp, so Java restart lambdas can call them by name.

/** The picked colour of [this]. */
val HsvColor.currentColor: Color get() = color.value as Color

/** The picked colour of [this] as `#RRGGBB`. */
val HsvColor.hex: String get() = String.format(java.util.Locale.ROOT, "#%06X", currentColor.toArgb() and 0xFFFFFF)

/** The saturation (left to right) and value (top to bottom) square of [hsvColor]'s hue; taps and drags pick. */
@Composable
fun HsvColorPanel(hsvColor: HsvColor, modifier: Modifier = Modifier) {
    // Holds the panel's last measured size for placing the thumb. Until the first onSizeChanged it
    // is zero, so the thumb sits at the origin.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // pick is remembered per hsvColor, so both pointerInput blocks keyed on it restart only when
    // the colour object changes. For example, a tap at (75, 25) on a 100 by 100 panel gives
    // saturation 0.75.
    val pick = remember(hsvColor) {
        { scope: PointerInputScope, at: Offset ->
            hsvColor.saturation.floatValue = (at.x / scope.size.width).coerceIn(0f, 1f)
            // The axis is inverted, so the top edge is value 1 and the bottom is 0. The same tap
            // at y 25 gives value 0.75. Clamping keeps drags past the edges inside 0..1.
            hsvColor.value.floatValue = 1f - (at.y / scope.size.height).coerceIn(0f, 1f)
        }
    }
    // Three backgrounds stack in order. The pure hue comes first, then white fading out to the
    // right to lower saturation on the left, then black fading in toward the bottom to lower
    // value.
    Box(
        modifier
            .onSizeChanged { size = it }
            .background(hsvColor.backgroundColor.value as Color)
            .background(Brush.horizontalGradient(listOf(Color.White, Color.Transparent)))
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            .pointerInput(pick) { detectTapGestures(onPress = pressHandler(pick)) }
            .pointerInput(pick) { detectDragGestures { change, _ -> pick(this, change.position) } }
    ) {
        // This is the inverse of pick. Saturation 0.75 and value 0.75 on a 100 by 100 panel put
        // the centre at (75, 25).
        val center = Offset(hsvColor.saturation.floatValue * size.width, (1f - hsvColor.value.floatValue) * size.height)
        // The centre is passed as a packed Long, and 10 is the thumb radius in dp.
        PanelThumb(hsvColor, Modifier.fillMaxSize(), center.packedValue, 10f)
    }
}

/** The hue bar of [hsvColor]. */
@Composable
fun HueSlider(hsvColor: HsvColor, modifier: Modifier = Modifier) {
    // The handler is remembered per hsvColor, so the bar's pointer input restarts only when the
    // colour object changes.
    val onHueChange = remember(hsvColor) { hueChangeHandler(hsvColor) }
    // The thumb is filled with the pure hue as ARGB widened to Long. A max of 360 makes the
    // reported value a hue in degrees.
    ColorPicker(hsvColor.hue.floatValue, modifier, (hsvColor.backgroundColor.value as Color).toArgb().toLong(), 360f, onHueChange)
}

/** A bar of all hues with a thumb at [value] of 0..[max]; taps and drags report the value under the finger. */
@Composable
fun ColorPicker(value: Float, modifier: Modifier = Modifier, thumbColor: Long, max: Float, onValueChange: (Float) -> Unit) {
    // The tap's fraction of the width is scaled to max. For example, x 50 on a 200 px bar with max
    // 360 reports 0.25 × 360 = 90.
    val pick = remember(max, onValueChange) {
        { scope: PointerInputScope, at: Offset -> onValueChange((at.x / scope.size.width).coerceIn(0f, 1f) * max) }
    }
    // The range starts at 0, so the thumb and the gesture mapping use the same scale.
    HsvSlider(
        value, 0f, max,
        modifier
            .pointerInput(pick) { detectTapGestures(onPress = pressHandler(pick)) }
            .pointerInput(pick) { detectHorizontalDragGestures { change, _ -> pick(this, change.position) } },
        thumbColor, 10f,
    ) {
        // Seven stops at 0, 60, … 360 degrees. The 360 stop is red again, so the bar ends on the
        // hue it starts with.
        Box(Modifier.fillMaxSize().background(Brush.horizontalGradient(List(7) { Color.hsv(it * 60f, 1f, 1f) })))
    }
}

/** [track] under a thumb of [thumbColor] (ARGB) and radius [thumbRadius] dp at [value] of [min]..[max], mid-height. */
@Composable
fun HsvSlider(value: Float, min: Float, max: Float, modifier: Modifier = Modifier, thumbColor: Long, thumbRadius: Float, track: @Composable () -> Unit) {
    Box(modifier) {
        // The track is composed first, so the Canvas thumb draws over it.
        track()
        Canvas(Modifier.fillMaxSize()) {
            // For example, value 90 on 0..360 across a 200 px width gives x = 50.
            val x = (value - min) / (max - min) * size.width
            // The thumb is centred vertically, and its radius is converted from dp to pixels at
            // draw time.
            drawThumb(Color(thumbColor), Offset(x, size.height / 2), thumbRadius.dp.toPx())
        }
    }
}

/** The panel's thumb: a circle of the picked colour, radius [radius] dp, at [center] (a packed Offset). */
@Composable
fun PanelThumb(hsvColor: HsvColor, modifier: Modifier = Modifier, center: Long, radius: Float) {
    // The colour is read during composition, so the thumb recomposes when any component changes.
    val color = hsvColor.currentColor
    Canvas(modifier) { drawThumb(color, Offset(center), radius.dp.toPx()) }
}

/** The same thumb filled with the pure hue of [hsvColor], as on the hue bar. */
@Composable
fun HueThumb(hsvColor: HsvColor, modifier: Modifier = Modifier, center: Long, radius: Float) {
    // Only the hue feeds this fill, so saturation and value changes leave it the same.
    val color = hsvColor.backgroundColor.value as Color
    Canvas(modifier) { drawThumb(color, Offset(center), radius.dp.toPx()) }
}

private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawThumb(color: Color, center: Offset, radius: Float) {
    // Filled first and then ringed, so the 2 dp white stroke stays visible on dark and saturated
    // colours alike.
    drawCircle(color, radius, center)
    drawCircle(Color.White, radius, center, style = Stroke(2.dp.toPx()))
}

/** A press handler for detectTapGestures that hands the pressed point to [pick] (TimestampCoroutine). */
@Suppress("UNCHECKED_CAST")
private fun PointerInputScope.pressHandler(pick: (PointerInputScope, Offset) -> Unit) =
    TimestampCoroutine(null, pick, this) as suspend PressGestureScope.(Offset) -> Unit
