package components

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** A menu of [options] while [expanded], the current [value] in bold; a pick closes it and goes to [onSelect]. */
@Composable
fun NumberDropdown(expanded: Boolean, options: Iterable<Int>, value: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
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
