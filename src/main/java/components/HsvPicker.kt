/*
 * Shows the colour picker dialog only while the shared shown flag is true, starting from hsv,
 * which must hold at least three values; closing sets that same flag to false, so the caller
 * reopens the dialog by setting the flag again.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.settings.background.ColorPickerDialog

/**
 * While [shown], the colour picker dialog starting at [hsv] (hue, saturation, value); the chosen
 * colour goes to [onColorSelected], a `(Color) -> Unit`, and closing sets [shown] to false.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HsvPicker(shown: MutableState<Boolean>, onColorSelected: Any?, hsv: FloatArray) {
    if (shown.value) {
        ColorPickerDialog({ shown.value = false }, Color.hsv(hsv[0], hsv[1], hsv[2]), onColorSelected as (Color) -> Unit)
    }
}
