/*
 * Reads a content Uri's whole text into a FileResult, catching errors as failures; failures post
 * their message on messageChannel, success records the uri and loads the text into text and
 * textFieldValue.
 */
package app.editor.actions

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import app.events.ShowMessageEvent
import app.file.FileResult
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import java.io.FileNotFoundException

internal suspend fun EditorViewModel.readFileFromUri(uri: Uri?) {
    val context = application
    val result = if (uri == null) {
        FileResult.failure("Unknown file path.")
    } else {
        try {
            // A persistable read/write grant lets the uri be reused later; lacking one, this
            // throws SecurityException, caught below.
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            val content = context.contentResolver.openInputStream(uri)
                ?.bufferedReader()
                ?.use { it.readText() }
            if (content != null) FileResult.Success(content) else FileResult.failure("Can't read the file.")
        } catch (e: FileNotFoundException) {
            FileResult.failure("File not found.")
        } catch (e: SecurityException) {
            FileResult.failure("Permission denied. You need to allow access.")
        } catch (e: Exception) {
            FileResult.Failure(e)
        }
    }
    when (result) {
        is FileResult.Failure -> {
            // A null exception message is shown as empty text.
            messageChannel.events.send(ShowMessageEvent(result.exception.message.orEmpty()))
        }
        is FileResult.Success -> {
            // Non-null here, because a null uri always produced a failure.
            onFileSelected(uri = uri!!)
            text = result.value
            textFieldValue = TextFieldValue(text = result.value)
        }
    }
}
