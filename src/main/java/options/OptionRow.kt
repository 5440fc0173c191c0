/*
 * Shows one option in a row: its title fills the remaining width and selects the option on a tap,
 * followed by edit and delete icon buttons.
 */
package options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row for [option]: a tap selects it; its buttons edit and delete it. */
@Composable
fun OptionRow(option: OptionModel, onSelect: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit = {}) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width the two icon buttons leave, which keeps the
        // buttons at the end of the row.
        Text(option.title, Modifier.weight(1f).clickable(onClick = onSelect).padding(vertical = 12.dp))
        IconButton(onEdit) { Icon(Icons.Rounded.Edit, contentDescription = "Edit") }
        // The delete button always shows, even with the default onDelete, which does nothing.
        IconButton(onDelete) { Icon(Icons.Rounded.Delete, contentDescription = "Delete") }
    }
}
