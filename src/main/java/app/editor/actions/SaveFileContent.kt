/*
 * Stores text, shows the saved message before writing, writes on Dispatchers.Main, then logs
 * SaveFileEvent.
 */
package app.editor.actions

import com.beldator.txteditor.R
import com.beldator.txteditor.analytics.domain.events.SaveFileEvent
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditorViewModel.saveFileContent(text: String) {
    this.text = text

    messageChannel.show(R.string.editor_saved)

    withContext(Dispatchers.Main) { writeFileContent() }
    // Clearing historyItem drops the undo action restoreFileState stored.
    historyItem = null
    analytics.sendEvent(SaveFileEvent)
}
