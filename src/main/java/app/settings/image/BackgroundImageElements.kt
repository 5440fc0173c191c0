/*
 * Encodes and rebuilds BackgroundImage one element at a time for BackgroundImageSerializer.
 * writeBackgroundImage walks element indexes 0 to 6. The BackgroundImage factory receives the
 * decoded values with a bitmask of which were read, where index i is bit 1 shl i. Both sides must
 * agree on that numbering, so adding or moving a field changes both functions and the descriptor
 * together. If bit 0 or bit 2 is set, model or textColor must be non-null, or !! throws.
 */
package app.settings.image

import androidx.compose.ui.graphics.Color
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import serialization.ColorSerializer

/**
 * Baseline for both sides: the writer skips fields equal to it and the factory fills unread fields
 * from it, so seen = 0x09 (bits 1 and 8) keeps the decoded model and brightness and takes the
 * other five from here.
 */
private val defaults = BackgroundImage()

/**
 * Writes the elements of [value] in [BackgroundImageSerializer]'s order; an element still at its
 * default is left out unless [output] asks for defaults.
 */
fun writeBackgroundImage(value: BackgroundImage, output: CompositeEncoder, descriptor: SerialDescriptor) {
    // A format that encodes defaults, such as Json with encodeDefaults, gets every element.
    fun needed(index: Int, isDefault: Boolean) = !isDefault || output.shouldEncodeElementDefault(descriptor, index)
    if (needed(0, value.model == defaults.model)) output.encodeSerializableElement(descriptor, 0, ImageModel.serializer(), value.model)
    if (needed(1, value.applyShadowToText == defaults.applyShadowToText)) output.encodeBooleanElement(descriptor, 1, value.applyShadowToText)
    if (needed(2, value.textColor == defaults.textColor)) output.encodeSerializableElement(descriptor, 2, ColorSerializer, value.textColor)
    if (needed(3, value.brightness == defaults.brightness)) output.encodeFloatElement(descriptor, 3, value.brightness)
    if (needed(4, value.contrast == defaults.contrast)) output.encodeFloatElement(descriptor, 4, value.contrast)
    if (needed(5, value.saturation == defaults.saturation)) output.encodeFloatElement(descriptor, 5, value.saturation)
    if (needed(6, value.temperature == defaults.temperature)) output.encodeFloatElement(descriptor, 6, value.temperature)
}

/**
 * The [BackgroundImage] of decoded elements: bit i of [seen] is set for each element i that was
 * read, and the others take the class defaults. The last two arguments (the serialization plugin's
 * constructor markers) are unused.
 */
@Suppress("UNUSED_PARAMETER")
fun BackgroundImage(
    seen: Int,
    model: ImageModel?,
    applyShadowToText: Boolean,
    textColor: Color?,
    brightness: Float,
    contrast: Float,
    saturation: Float,
    temperature: Float,
    serializationMarker: Any?,
    defaultMarker: Any?,
): BackgroundImage = BackgroundImage(
    model = if (seen and 1 != 0) model!! else defaults.model,
    applyShadowToText = if (seen and 2 != 0) applyShadowToText else defaults.applyShadowToText,
    textColor = if (seen and 4 != 0) textColor!! else defaults.textColor,
    brightness = if (seen and 8 != 0) brightness else defaults.brightness,
    contrast = if (seen and 0x10 != 0) contrast else defaults.contrast,
    saturation = if (seen and 0x20 != 0) saturation else defaults.saturation,
    temperature = if (seen and 0x40 != 0) temperature else defaults.temperature,
)
