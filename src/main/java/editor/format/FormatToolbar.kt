/*
 * Connects the editor view model to the format toolbar, passing each shown setting as its own
 * derived state.
 */
package editor.format

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/** The editor top bar's event that shows or hides the format toolbar. */
data object FormatEvent

/** The format toolbar under the editor's top bar, showing the editor's current settings. */
@Composable
fun FormatToolbar(viewModel: EditorViewModel) {
    val state = viewModel.uiState
    Column {
        // Each derivedStateOf reads one field of uiState, so a toolbar part that reads it
        // recomposes only when that field changes, not on every uiState update. remember keeps the
        // derived objects across recompositions.
        FormatToolbarContent(
            rememberCoroutineScope(),
            viewModel.settings,
            viewModel,
            remember { derivedStateOf { state.value.textSize } },
            remember { derivedStateOf { state.value.bold } },
            remember { derivedStateOf { state.value.italic } },
            remember { derivedStateOf { state.value.lineNumbers } },
        )
    }
}
