/*
 * Lays out a colour picker card: a swatch filled with the current colour and labelled with its hex
 * text, a square HSV panel and a hue slider that both take the same HsvColor, and a right-aligned
 * pair of dismiss and confirm buttons. Confirming hands the current colour to onConfirm and then
 * calls onDismiss, so one click both delivers the choice and closes.
 */
package app.editor.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ColorPickerContent(
    colorState: HsvColor,
    onDismiss: () -> Unit,
    onConfirm: (Color) -> Unit,
    dismissLabel: String,
    confirmLabel: String
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .elevatedSurface()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .background(colorState.currentColor, RoundedCornerShape(20.dp, 20.dp, 8.dp, 8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = colorState.hex,
                // Dark text on light colours, judged by relative luminance
                color = colorState.currentColor.let {
                    // This is a weighted sum of the channels: pure yellow gives 0.2126 + 0.7152 =
                    // 0.9278, above 0.5, so the text is black; pure blue gives 0.0722, so it is
                    // white.
                    if (it.blue * 0.0722 + (it.green * 0.7152 + it.red * 0.2126) > 0.5) Color.Black else Color.White
                }
            )
        }

        HsvColorPanel(
            colorState,
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
        )

        HueSlider(
            colorState,
            Modifier
                .height(32.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
            verticalAlignment = Alignment.Bottom
        ) {
            OutlinedButton(onClick = onDismiss) { Text(dismissLabel) }

            // The lambda reads currentColor at click time, not at composition, and is rebuilt only
            // when one of the three keys changes.
            val onConfirmClick = remember(onConfirm, colorState, onDismiss) {
                {
                    onConfirm(colorState.currentColor)
                    onDismiss()
                }
            }
            Button(onClick = onConfirmClick) { Text(confirmLabel) }
        }
    }
}
