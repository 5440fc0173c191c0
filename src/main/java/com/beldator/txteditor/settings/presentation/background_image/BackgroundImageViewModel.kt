package com.beldator.txteditor.settings.presentation.background_image

import app.settings.AppSettings
import app.settings.ImageRepository
import remoteconfig.RemoteConfigManager
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.beldator.txteditor.settings.domain.model.ImageModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.io.File

class BackgroundImageViewModel(
    private val settings: AppSettings,
    private val imageRepository: ImageRepository,
    private val remoteConfigManager: RemoteConfigManager,
): ViewModel() {

    private val mutableEvents = MutableSharedFlow<Any>()
    val events = mutableEvents.asSharedFlow()

    val images = mutableStateOf(listOf<ImageModel>())

    init {
        // Images are read once, when the ViewModel is created; later changes to the folder are not
        // picked up here.
        loadImages()
    }

    private fun loadImages() {
        val internalDir = File(imageRepository.context.filesDir, "custom_background_images")
        if(!internalDir.exists()) internalDir.mkdirs()
        // takeIf covers a failed mkdirs or a plain file at that path, and a null listFiles result
        // becomes an empty list.
        val storage = internalDir.takeIf { it.exists() && it.isDirectory }?.listFiles()
        val uris = storage?.map { Uri.fromFile(it) } ?: listOf()
        // Replaces the whole list, one image per file found.
        images.value = uris.map { ImageModel.UriImage(it) }
    }
}
