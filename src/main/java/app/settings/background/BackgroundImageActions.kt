/*
 * Carries out one of three background image actions picked by kind: 0 stores a BackgroundImage as
 * the background setting through a task launched in the view model's scope, 1 deletes the file
 * behind a picked UriImage, and any other kind copies a picked Uri into app storage. The two file
 * actions run their I/O on the calling thread and wrap the outcome in a Result. On failure they
 * launch an error message task; on success they call loadImages so the list refreshes.
 */
package app.settings.background

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.settings.image.Setting
import app.settings.viewmodel.ShowErrorTask
import app.settings.viewmodel.UpdateSettingTask
import com.beldator.txteditor.R
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

class BackgroundImageActions(
    private val viewModel: BackgroundImageViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val image = value as BackgroundImage
                viewModel.viewModelScope.launch(block = UpdateSettingTask(viewModel, Setting.BACKGROUND_IMAGE, image, null))
            }
            1 -> {
                val uri = (value as ImageModel.UriImage).uri
                val result = try {
                    val path = uri.path ?: throw IllegalArgumentException("Invalid URI path: $uri")
                    val file = File(path)
                    // A file that is already gone counts as a failure, as does a delete that
                    // returns false; both lead to file_delete_error.
                    if (file.exists() && file.delete()) {
                        Result.success(Unit)
                    } else {
                        Result.failure(IllegalStateException("Failed to delete file: $uri"))
                    }
                } catch (e: Exception) {
                    Result.failure(e)
                }
                if (result.isFailure) {
                    viewModel.viewModelScope.launch(
                        block = ShowErrorTask(viewModel, R.string.file_delete_error, null)
                    )
                } else {
                    viewModel.loadImages()
                }
            }
            else -> {
                val uri = value as Uri
                val imageRepository = viewModel.imageRepository
                val result = try {
                    val filename = imageRepository.getFileName(uri)
                    val inputStream = imageRepository.contentResolver.openInputStream(uri)
                        ?: throw IllegalArgumentException("Cannot open file.")
                    // Copies land in filesDir/custom_background_images, created on first use; an
                    // existing file with the same name is overwritten.
                    val imagesDir = File(imageRepository.context.filesDir, "custom_background_images")
                    if (!imagesDir.exists()) {
                        imagesDir.mkdirs()
                    }
                    val outputFile = File(imagesDir, filename)
                    // Rejects names that resolve outside the directory: a name like "../x.png"
                    // canonicalizes to filesDir/x.png and fails. Appending the separator also
                    // stops a sibling such as custom_background_images2 from passing the prefix
                    // test.
                    if (!outputFile.canonicalPath.startsWith(imagesDir.canonicalPath + File.separator)) {
                        throw IllegalArgumentException("Invalid file name.")
                    }
                    // use closes both the input and the output stream even when copyTo throws.
                    inputStream.use { input ->
                        FileOutputStream(outputFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    Result.success(Uri.fromFile(outputFile))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                if (result.isFailure) {
                    viewModel.viewModelScope.launch(
                        block = ShowErrorTask(viewModel, R.string.save_image_file_error, null)
                    )
                } else {
                    viewModel.loadImages()
                }
            }
        }
    }
}
