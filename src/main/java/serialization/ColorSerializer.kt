/*
 * Stores a Compose Color as one Int: toArgb converts it to sRGB with 8 bits each for alpha, red,
 * green and blue, and Color(Int) unpacks that layout.
 */
package serialization

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [Color] as its ARGB int. */
object ColorSerializer : KSerializer<Color> {
    override val descriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.INT)

    /**
     * A colour in another colour space comes back as sRGB.
     */
    override fun serialize(encoder: Encoder, value: Color) = encoder.encodeInt(value.toArgb())

    override fun deserialize(decoder: Decoder): Color = Color(decoder.decodeInt())
}
