/*
 * Writes the editor's current text to the open file's uri and sends the outcome either to the
 * caller's callback or to the message channel.
 */
package app.editor.actions

import app.events.ShowMessageEvent
import app.file.FileResult
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

internal suspend fun EditorViewModel.writeCurrentText(onSuccess: suspend (String) -> Unit) {
    // Both values are read before writeFile suspends, so the write uses the uri and text as they
    // were when the call began.
    val fileUri = fileUri
    val content = currentText()
    // Writes currentText() to fileUri; onSuccess gets the write's returned value, and failures only
    // show a message.
    when (val result = fileWriter.writeFile(fileUri, content)) {
        is FileResult.Failure -> messageChannel.events.send(ShowMessageEvent(result.exception.message.orEmpty()))
        is FileResult.Success -> onSuccess(result.value)
    }
}
