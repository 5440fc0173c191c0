/*
 * Serializable settings for the editor background image. The text colour is serialized with
 * `ColorSerializer`, and the brightness, contrast, saturation and temperature adjustments default
 * to neutral values.
 */
package com.beldator.txteditor.settings.domain.model

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.Serializable
import serialization.ColorSerializer

@Serializable
data class BackgroundImage(
    val model: ImageModel = ImageModel.NoImage,
    val applyShadowToText: Boolean = false,
    @Serializable(with = ColorSerializer::class)
    val textColor: Color = Color.White,
    val brightness: Float = 1f,
    val contrast: Float = 1f,
    val saturation: Float = 1f,
    val temperature: Float = 0f
)
