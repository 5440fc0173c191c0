/*
 * Serializes BackgroundImage as a structure of seven optional elements, whose index order ties the
 * descriptor, childSerializers and deserialize together. serialize opens one structure and hands
 * the element writes to writeBackgroundImage. deserialize accepts elements in whatever order the
 * decoder reports them and records each index read as a bit in a mask. It then passes that mask
 * with the decoded values to the BackgroundImage constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.settings.image

import serialization.ColorSerializer
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import androidx.compose.ui.graphics.Color

@OptIn(InternalSerializationApi::class)
object BackgroundImageSerializer : GeneratedSerializer<BackgroundImage> {

    /**
     * Element order defines the indexes 0 to 6 used everywhere else, and true marks each one
     * optional. Reordering or inserting an element means updating childSerializers and every
     * branch of deserialize to match.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.beldator.txteditor.settings.domain.model.BackgroundImage", this, 7).apply {
            addElement("model", true)
            addElement("applyShadowToText", true)
            addElement("textColor", true)
            addElement("brightness", true)
            addElement("contrast", true)
            addElement("saturation", true)
            addElement("temperature", true)
        }

    /**
     * Position must match the descriptor index: ImageModel at 0, Boolean at 1, ColorSerializer at
     * 2, and one shared Float serializer for 3 through 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val floatSerializer = Float.serializer()
        return arrayOf(
            ImageModel.serializer(),
            Boolean.serializer(),
            ColorSerializer,
            floatSerializer,
            floatSerializer,
            floatSerializer,
            floatSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: BackgroundImage) {
        encoder.encodeStructure(descriptor) {
            writeBackgroundImage(value, this, descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BackgroundImage {
        return decoder.decodeStructure(descriptor) {
            val serializers = childSerializers()
            // bit mask of the elements that were read
            var seen = 0
            // These are only placeholders. An element absent from the input keeps its placeholder,
            // and its bit in seen stays 0.
            var model: ImageModel? = null
            var applyShadowToText: Boolean = false
            var textColor: Color? = null
            var brightness: Float = 0f
            var contrast: Float = 0f
            var saturation: Float = 0f
            var temperature: Float = 0f

            var index: Int
            loop@ while(true) {
                // Returns DECODE_DONE when the structure ends, so the loop runs once per element
                // present, in input order.
                index = decodeElementIndex(descriptor)

                when(index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        // The previous value is passed in, so a repeated element decodes against
                        // what was read before.
                        model = decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<ImageModel>, model)
                        seen = seen or 1
                    }
                    1 -> {
                        applyShadowToText = decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        textColor = decodeSerializableElement(descriptor, 2, ColorSerializer, textColor)
                        seen = seen or 4
                    }
                    3 -> {
                        brightness = decodeFloatElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        contrast = decodeFloatElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        saturation = decodeFloatElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        temperature = decodeFloatElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    else -> {
                        // Any index outside 0 to 6 aborts decoding.
                        throw UnknownFieldException(index)
                    }
                }
            }

            // seen comes first. For input holding only brightness and contrast it is 0x8 or 0x10,
            // which is 0x18 (24), and every other element keeps its placeholder.
            return@decodeStructure BackgroundImage(
                seen,
                model,
                applyShadowToText,
                textColor,
                brightness,
                contrast,
                saturation,
                temperature,
                null,
                null
            )
        }
    }
}
