/*
 * Fills a descriptor builder with the five JsonElement subtypes in a fixed order, each under its
 * short name.
 */
package json

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The elements of JsonElement's sealed descriptor (kotlinx.serialization adds them in an internal lambda). */
object JsonDescriptors {
    /**
     * Element indices follow the order of the calls, from 0 for JsonPrimitive to 4 for JsonArray,
     * so reordering the calls changes the indices.
     */
    fun buildFor(builder: ClassSerialDescriptorBuilder) {
        builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
        builder.element("JsonNull", JsonNull.serializer().descriptor)
        // JsonLiteral gets a new string primitive descriptor built here rather than one taken from
        // a serializer.
        builder.element("JsonLiteral", PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING))
        builder.element("JsonObject", JsonObject.serializer().descriptor)
        builder.element("JsonArray", JsonArray.serializer().descriptor)
    }
}
