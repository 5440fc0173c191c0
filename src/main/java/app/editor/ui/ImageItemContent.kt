/*
 * Draws one lazy list row by casting the untyped items, state and onDismiss arguments to whatever
 * the kind branch needs. For kind 0 the caller must pass Uri items, a HistoryViewModel and a
 * callback with no parameters. For any other kind it must pass UriImage items, a Modifier and a
 * callback taking one argument. A mismatched item type fails with a ClassCastException at its
 * cast.
 */
package app.editor.ui

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import com.beldator.txteditor.settings.domain.model.ImageModel.UriImage
import app.settings.background.UriImageItem
import lists.ListItem

// kind 0 shows a history entry, any other kind shows a background image entry
@Composable
fun LazyItemScope.ImageItemContent(
    kind: Int,
    items: List<Any>,
    onSelect: (Any) -> Unit,
    state: Any,
    onDismiss: Function<Unit>,
    index: Int,
) {
    when (kind) {
        0 -> {
            val historyItem = items[index] as Uri
            val viewModel = state as HistoryViewModel
            // Remembered by entry, so the title is computed again when the entry at index changes.
            val title = remember(historyItem) { viewModel.getHistoryItemTitle(historyItem) ?: "Unrecognizable" }
            @Suppress("UNCHECKED_CAST")
            val close = onDismiss as () -> Unit

            // A tap hands the entry to the view model. A long press first reports it through
            // onSelect and then closes, so the selection is seen before the dismiss runs.
            ListItem(
                text = title,
                onClick = { viewModel.onUriSelected(historyItem) },
                onLongClick = {
                    onSelect(historyItem)
                    close()
                },
            )
        }
        else -> {
            val image = items[index] as UriImage
            // In this branch onDismiss takes the image itself and is used to delete it.
            @Suppress("UNCHECKED_CAST")
            val remove = onDismiss as (Any) -> Unit

            // state serves as this row's Modifier here.
            UriImageItem(
                image = image,
                modifier = state as Modifier,
                onSelect = { onSelect(image) },
                onDelete = { remove(image) },
            )
        }
    }
}
