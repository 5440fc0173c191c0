/*
 * Lays out the editor's five bottom-bar buttons evenly above the navigation bar. Each button only
 * sends its EditorAction to onAction. Replace and save are disabled while isEditable is false.
 */
package app.editor.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FindReplace
import androidx.compose.material.icons.rounded.NoteAdd
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.editor.actions.ActionNewFile
import app.editor.actions.ActionOpenLast
import app.editor.actions.ActionReplaceToggle
import app.editor.actions.ActionSearchToggle
import app.editor.actions.ActionShowSaveDialog
import app.editor.actions.EditorAction
import app.editor.ui.ToolbarButton

/** The editor's bottom bar: one button per editor action; the editing ones only while [isEditable]. */
@Composable
fun EditorBase(isEditable: Boolean, onAction: (EditorAction) -> Unit) {
    // navigationBarsPadding keeps the buttons clear of the system navigation bar, and SpaceEvenly
    // spreads them with equal gaps.
    Row(Modifier.fillMaxWidth().navigationBarsPadding(), horizontalArrangement = Arrangement.SpaceEvenly) {
        ToolbarButton(Icons.Rounded.Search) { onAction(ActionSearchToggle) }
        // Replace changes text, so it follows isEditable. Search stays enabled.
        ToolbarButton(Icons.Rounded.FindReplace, isEditable) { onAction(ActionReplaceToggle) }
        // Refresh sends ActionOpenLast, so the button reopens the last file rather than redrawing.
        ToolbarButton(Icons.Rounded.Refresh) { onAction(ActionOpenLast) }
        ToolbarButton(Icons.Rounded.NoteAdd) { onAction(ActionNewFile) }
        // Save follows isEditable like replace.
        ToolbarButton(Icons.Rounded.Save, isEditable) { onAction(ActionShowSaveDialog) }
    }
}
