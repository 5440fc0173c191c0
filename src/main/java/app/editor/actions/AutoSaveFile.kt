/*
 * After delayMillis, writes text to uri via fileWriter; only a FileResult.Success replaces the
 * view model's text and sends AutoSaveFileEvent.
 */
package app.editor.actions

import android.net.Uri
import app.file.FileResult
import com.beldator.txteditor.analytics.domain.events.AutoSaveFileEvent
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import kotlinx.coroutines.delay

internal suspend fun EditorViewModel.autoSaveFile(delayMillis: Long, uri: Uri, text: String) {
    // Cancelling the coroutine during this delay skips the write.
    delay(delayMillis)
    val result = fileWriter.writeFile(uri, text)
    if (result is FileResult.Success) {
        this.text = result.value
        analytics.sendEvent(AutoSaveFileEvent)
    }
}
