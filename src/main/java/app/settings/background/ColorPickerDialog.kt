/*
 * Converts a Color into the picker's HSV state and shows the picker in a platform dialog with the
 * system's cancel and OK labels.
 */
package app.settings.background

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.editor.screen.ColorPickerContent
import app.editor.screen.HsvColor

/** The HSV colour picker in a dialog, starting at [initialColor]; OK hands the colour to [onColorSelected]. */
@Composable
fun ColorPickerDialog(onDismissRequest: () -> Unit, initialColor: Color, onColorSelected: (Color) -> Unit) {
    // Remembered without a key, so a later initialColor is ignored while the dialog stays shown.
    val colorState = remember {
        val hsv = FloatArray(3)
        // colorToHSV drops alpha and gives hue 0 to 360 and saturation and value 0 to 1; opaque
        // red gives (0, 1, 1).
        android.graphics.Color.colorToHSV(initialColor.toArgb(), hsv)
        HsvColor(hsv[0], hsv[1], hsv[2])
    }
    Dialog(onDismissRequest) {
        ColorPickerContent(
            colorState,
            onDismissRequest,
            onColorSelected,
            stringResource(android.R.string.cancel),
            stringResource(android.R.string.ok),
        )
    }
}

/** The background section grows and shrinks smoothly as its options open and close. */
fun Modifier.sectionDecoration(): Modifier = animateContentSize()
