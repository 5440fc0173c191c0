/*
 * The editor's top bar. It shows the app title, three buttons that send FormatEvent or a settings
 * route to onChange, and an overflow menu. The menu's open state is local. Both dismissing the
 * menu and clicking an item go through SelectionCallbackAction, handing it a selector number and
 * either the state setter or onChange.
 */
package app.editor.ui

import actions.CloseEvent
import actions.ExitEvent
import actions.OpenEvent
import actions.SaveEvent
import actions.ShareEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.TextFormat
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldator.txteditor.R
import com.beldator.txteditor.core.presentation.navigation.AppScreens
import editor.format.FormatEvent

/**
 * The editor's top bar. [onChange] gets a menu event (SaveEvent, OpenEvent, ShareEvent, ExitEvent,
 * CloseEvent) or the AppScreens route to go to.
 */
@Composable
fun EditorToolbar(enabled: Boolean, onChange: (Any) -> Unit) {
    // Local to this toolbar, so the menu starts closed whenever the bar enters composition.
    var expanded by remember { mutableStateOf(false) }
    // The Any argument is cast to Boolean, so a non-Boolean value throws ClassCastException.
    val setExpanded: (Any) -> Unit = { expanded = it as Boolean }
    Row(Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all leftover width, pushing the buttons to the end.
        Text(stringResource(R.string.app_name), Modifier.weight(1f).padding(start = 16.dp), style = MaterialTheme.typography.titleLarge)
        ToolbarButton(Icons.Rounded.TextFormat) { onChange(FormatEvent) }
        ToolbarButton(Icons.Rounded.Image) { onChange(AppScreens.BackgroundImage) }
        ToolbarButton(Icons.Rounded.Settings) { onChange(AppScreens.AdvancedSettings) }
        Box {
            // Only this button sets the menu open directly.
            ToolbarButton(Icons.Rounded.MoreVert) { expanded = true }
            // Dismissal hands selector 0 and setExpanded to SelectionCallbackAction and calls it
            // at once.
            DropdownMenu(expanded, onDismissRequest = { SelectionCallbackAction(0, setExpanded).invoke() }) {
                // The list order fixes each item's index, and so the selector it sends.
                val items = listOf(R.string.menu_save, R.string.menu_open, R.string.menu_share, R.string.menu_exit, R.string.menu_close)
                // Exit stays enabled even when enabled is false. A click passes selector 1 with
                // setExpanded, then index + 2 with onChange. For example, the third item (index 2)
                // sends selector 4.
                items.forEachIndexed { index, label ->
                    DropdownMenuItem(
                        text = { Text(stringResource(label)) },
                        enabled = enabled || label == R.string.menu_exit,
                        onClick = {
                            SelectionCallbackAction(1, setExpanded)()
                            SelectionCallbackAction(index + 2, onChange)()
                        },
                    )
                }
            }
        }
    }
}

/** An icon button of the editor's toolbars. */
@Composable
fun ToolbarButton(icon: ImageVector, enabled: Boolean = true, onClick: () -> Unit) {
    // When disabled, the button greys out and ignores clicks.
    IconButton(onClick = onClick, enabled = enabled) {
        // The description is the icon name after its first dot, so Rounded.Search gives Search. A
        // name without a dot is used whole.
        Icon(icon, contentDescription = icon.name.substringAfter('.'))
    }
}
