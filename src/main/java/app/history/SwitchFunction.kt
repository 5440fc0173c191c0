/*
 * Bundles many unrelated one-argument operations into a single function object, and selector picks
 * the branch. The branches clear a history list, build a horizontal expand and shrink content
 * transition, hash a Uri and narrow a coroutine context element to a dispatcher. Others make a
 * JSON builder lenient, quote a regex, look up kotlinx serializers with a polymorphic fallback for
 * interfaces, and format one JSON object entry. Several branches only cast their argument and
 * return Unit. Each branch casts arg to the type it expects, so an argument of the wrong type
 * throws ClassCastException.
 */
package app.history

import androidx.compose.ui.Alignment
import android.net.Uri
import androidx.compose.animation.core.spring
import com.beldator.txteditor.settings.domain.model.ImageModel
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import kotlinx.serialization.serializerOrNull
import identity.Identified
import androidx.compose.ui.text.input.TextFieldValue as EditorState
import json.JsonDescriptors
import kotlinx.serialization.json.JsonBuilder as JsonSettings
import kotlinx.serialization.json.JsonElement as JsonValue
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.ui.layout.Placeable.PlacementScope as PlacingScope
import kotlinx.serialization.PolymorphicSerializer as PolymorphicWrapper
import androidx.compose.ui.unit.IntSize
import kotlinx.serialization.builtins.nullable
import androidx.compose.animation.togetherWith
import androidx.compose.animation.AnimatedContentTransitionScope as TransitionScope
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/** Runs one of several small functions, chosen by [selector]. */
@OptIn(InternalSerializationApi::class)
class SwitchFunction(val selector: Int) : (Any?) -> Any? {

    /**
     * Side-effect branches return Unit and the rest return their computed value; a null arg fails
     * every cast to a non-nullable type.
     */
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            0 -> {
                val history = arg as MutableList<*>
                // Clears the caller's list in place.
                history.clear()
                Unit
            }

            // The alignment is always End, so both edges resolve to CenterEnd.
            1 -> {
                // The cast only checks the receiver type; the scope is not otherwise used.
                arg as TransitionScope<*>
                val alignment = Alignment.End
                // Enter and exit use the same spring, with a visibility threshold of one pixel on
                // each axis.
                val enterSpec = spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1))
                val enterEdge = when (alignment) {
                    Alignment.End -> Alignment.CenterEnd
                    Alignment.Start -> Alignment.CenterStart
                    else -> Alignment.Center
                }
                // Starts from zero width at the full height and clips, so the content grows
                // sideways while its height stays fixed.
                val enter = expandIn(
                    enterSpec,
                    enterEdge,
                    true,
                ) { IntSize(0, it.height) }
                val exitSpec = spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1))
                val exitEdge = when (alignment) {
                    Alignment.End -> Alignment.CenterEnd
                    Alignment.Start -> Alignment.CenterStart
                    else -> Alignment.Center
                }
                // Shrinks back to zero width at full height toward the same edge, and pairs it
                // with the enter transition into one ContentTransform.
                enter togetherWith (
                    shrinkOut(exitSpec, exitEdge, true) { IntSize(0, it.height) }
                )
            }

            2 -> (arg as Uri).hashCode()

            // Returns the element as a dispatcher, or null when it is null or some other kind of
            // element.
            3 -> (arg as CoroutineContext.Element?) as? TaskDispatcher

            4 -> {
                (arg as JsonSettings).isLenient = true
                Unit
            }

            5 -> arg

            // Wraps the string so regex metacharacters match literally, e.g. a.b becomes \Qa.b\E.
            6 -> Pattern.quote(arg as String)

            7 -> {
                arg as EditorState
                Unit
            }

            8 -> (arg as ImageModel.UriImage).uri.toString()

            9 -> {
                arg as EditorState
                Unit
            }

            // Falls back to PolymorphicWrapper when no serializer is found and it is an interface
            // class. Otherwise the result is null.
            10 -> {
                val kClass = arg as KClass<*>
                // serializerOrNull looks up the class's serializer and returns null instead of
                // throwing when there is none.
                kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicWrapper(kClass) else null
            }

            11 -> {
                val kClass = arg as KClass<*>
                // Same lookup and interface fallback as selector 10, but the result is then
                // wrapped so that it also accepts null values.
                var serializer: KSerializer<*>? = kClass.serializerOrNull()
                if (serializer == null) {
                    serializer = if (kClass.java.isInterface) PolymorphicWrapper(kClass) else null
                }
                // The unchecked cast gives nullable a concrete type argument; when no serializer
                // was found, null is returned as is.
                if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }

            12 -> {
                arg as DescriptorBuilder
                Unit
            }

            // Delegates descriptor building to JsonDescriptors and returns whatever it builds.
            13 -> JsonDescriptors.buildFor(arg as DescriptorBuilder)

            14 -> {
                // Unchecked: the entries of a JsonObject are String keys to JsonElement values.
                val (key, value) = arg as Map.Entry<String, JsonValue>
                val builder = StringBuilder()
                // JsonPrimitive prints the key as a quoted and escaped JSON string, e.g. key a
                // with value 1 gives "a":1.
                builder.append(JsonPrimitive(key))
                // The value's toString supplies its JSON text.
                builder.append(':').append(value).toString()
            }

            15 -> {
                arg as PlacingScope?
                Unit
            }

            else -> arg as Identified?
        }
    }
}
