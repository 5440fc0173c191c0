/*
 * Says which picture sits behind the editor text and how it is stored: a sealed set of three
 * cases, where the imported-file case writes its Uri through UriSerializer as a plain string and
 * reads it back with Uri.parse.
 */
package com.beldator.txteditor.settings.domain.model

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The picture behind the editor text: none, an imported file, or a bundled asset. */
@Serializable
sealed class ImageModel {
    /**
     * A data object, so a decoded NoImage equals every other NoImage.
     */
    @Serializable
    data object NoImage : ImageModel()

    @Serializable
    data class UriImage(@Serializable(with = UriSerializer::class) val uri: Uri) : ImageModel()

    /** [path] is relative to the app's assets, e.g. `background_images/1.png`. */
    @Serializable
    data class AssetImage(val path: String) : ImageModel()
}

/** Writes a [Uri] as its string form. */
object UriSerializer : KSerializer<Uri> {
    override val descriptor = PrimitiveSerialDescriptor("Uri", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uri) = encoder.encodeString(value.toString())

    /**
     * The stored string is parsed back as it is, without any check that it forms a sensible Uri.
     */
    override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())
}
