/*
 * Shows a dropdown of integer options with the current one in bold; a pick dismisses the menu
 * before it reports the choice.
 */
package components

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * A menu of [options] while [expanded], the current [value] in bold; a pick closes it and goes to
 * [onSelect]. [offset] is the menu's packed DpOffset (x in the high 32 bits, y in the low ones).
 */
@Composable
fun NumberDropdown(
    expanded: Boolean,
    options: Iterable<Int>,
    value: Int,
    offset: Long = 0L,
    properties: PopupProperties = PopupProperties(focusable = true),
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Unpacks the Long the way DpOffset packs its two Floats: the high 32 bits are the raw bits of
    // x in dp and the low 32 bits those of y, so 0L gives an offset of 0.dp, 0.dp.
    val menuOffset = DpOffset(Float.fromBits((offset ushr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp)
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, offset = menuOffset, properties = properties) {
        // Options are compared with value by equality, so every duplicate of the current value
        // shows in bold.
        options.forEach { option ->
            DropdownMenuItem(
                text = { Text(option.toString(), fontWeight = if (option == value) FontWeight.Bold else null) },
                onClick = {
                    onDismiss()
                    onSelect(option)
                },
            )
        }
    }
}
