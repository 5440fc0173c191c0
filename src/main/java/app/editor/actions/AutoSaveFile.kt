package app.editor.actions

import android.net.Uri
import app.file.FileResult
import com.beldator.txteditor.analytics.domain.events.AutoSaveFileEvent
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import kotlinx.coroutines.delay

internal suspend fun EditorViewModel.autoSaveFile(delay: Long, uri: Uri, text: String) {
    // The delay is in milliseconds; cancelling during this wait skips the write.
    delay(delay)
    val res = fileWriter.writeFile(uri, text)
    // Failed writes stay silent: no text update and no event.
    if (res is FileResult.Success) {
        this.text = res.value
        analytics.sendEvent(AutoSaveFileEvent)
    }
}
