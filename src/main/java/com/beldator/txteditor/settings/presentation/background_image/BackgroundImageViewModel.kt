/*
 * Holds the editor's background picture settings and a gallery of imported images kept as files in
 * the app's custom_background_images folder. The gallery is read into Compose state when the view
 * model is created. Updating, resetting, deleting and adding go through BackgroundImageActions,
 * chosen by index 0, 1 or 2, with this view model passed in.
 */
package com.beldator.txteditor.settings.presentation.background_image

import app.settings.AppSettings
import app.settings.ImageRepository
import remoteconfig.RemoteConfigManager
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.beldator.txteditor.settings.domain.model.ImageModel
import app.settings.background.BackgroundImageActions
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.io.File

class BackgroundImageViewModel(
    val settings: AppSettings,
    val imageRepository: ImageRepository,
    val remoteConfigManager: RemoteConfigManager,
): ViewModel() {

    /**
     * With no replay, an event emitted while nothing collects events is lost.
     */
    internal val mutableEvents = MutableSharedFlow<Int>()
    val events = mutableEvents.asSharedFlow()

    val images = mutableStateOf(listOf<ImageModel.UriImage>())

    /**
     * The gallery is filled at creation, before any screen reads images.
     */
    init {
        loadImages()
    }

    fun loadImages() {
        val internalDir = File(imageRepository.context.filesDir, "custom_background_images")
        // Creating the folder on first use makes the gallery empty rather than missing.
        if(!internalDir.exists()) internalDir.mkdirs()
        // listFiles gives null on an I/O error; that case and a missing folder both yield an empty
        // list.
        val files = internalDir.takeIf { it.exists() && it.isDirectory }?.listFiles()
        val uris = files?.map { Uri.fromFile(it) } ?: listOf()
        // Order follows listFiles, which guarantees none.
        images.value = uris.map { ImageModel.UriImage(it) }
    }

    /** The imported images, newest state. */
    val customImages: List<ImageModel.UriImage> get() = images.value

    /** Stores [image] as the editor's background. */
    fun updateBackgroundImage(image: BackgroundImage) = BackgroundImageActions(this, 0)(image)

    /** Back to no picture and the default adjustments. */
    fun resetBackgroundImage() = updateBackgroundImage(BackgroundImage())

    /** Deletes the imported file of [image]. */
    fun deleteImage(image: ImageModel.UriImage) = BackgroundImageActions(this, 1)(image)

    /** Copies the picked picture at [uri] into the app's images. */
    fun addImage(uri: Uri) = BackgroundImageActions(this, 2)(uri)
}
