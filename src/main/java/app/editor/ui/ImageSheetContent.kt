/*
 * Fills a bottom sheet column with a padded, scrolling list of history entries. Each row is drawn
 * by ImageItemContent with kind 0, so images must hold Uri values, and onClose is the dismiss
 * callback run after a long press picks an entry.
 */
package app.editor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel

// Content of the bottom sheet listing the given entries
@Composable
fun ColumnScope.ImageSheetContent(
    images: List<Any>,
    viewModel: HistoryViewModel,
    onPick: (Any) -> Unit,
    onClose: () -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 12.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Rows are identified only by position. With three entries, indices 0 to 2 are passed, and
        // each row reads its own entry from images.
        items(images.size) { index ->
            ImageItemContent(kind = 0, items = images, onSelect = onPick, state = viewModel, onDismiss = onClose, index = index)
        }
    }
}
