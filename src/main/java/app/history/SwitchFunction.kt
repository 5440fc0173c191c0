package app.history

import alignment.Alignments
import android.net.Uri
import animation.AnimationSpecs
import com.beldator.txteditor.settings.domain.model.ImageModel
import concurrency.TaskDispatcher
import descriptors.DescriptorBuilder
import helpers.CommonUtils
import identity.Identified
import input.EditorState
import json.JsonDescriptors
import json.JsonSettings
import json.JsonValue
import jsonprint.StringQuoting
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.i0_2
import lambdas.SlideOffset
import layout.PlacingScope
import serializers.PolymorphicWrapper
import size.PackedSize
import toolkit.SerializerExtensions
import toolkit.Toolkit
import transitions.TransitionLambdas
import transitions.TransitionScope
import transitions.Transitions
import units.SizeFactory
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/** Runs one of several small functions, chosen by [selector]. */
class SwitchFunction(val selector: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            // Empties the given list in place.
            0 -> {
                val history = arg as MutableList<*>
                history.clear()
                Unit
            }

            // The alignment is always primary, so both slide edges resolve to primaryEdge.
            1 -> {
                arg as TransitionScope
                val alignment = Alignments.primary
                val enterSpec = AnimationSpecs.springSpec(400f, PackedSize(SizeFactory.of(1, 1)), 1)
                val enterEdge = when (alignment) {
                    Alignments.primary -> Alignments.primaryEdge
                    Alignments.secondary -> Alignments.secondaryEdge
                    else -> Alignments.defaultEdge
                }
                val enter = Transitions.enter(
                    SlideOffset(6, TransitionLambdas.enterSize),
                    enterEdge,
                    enterSpec,
                    true
                )
                val exitSpec = AnimationSpecs.springSpec(400f, PackedSize(SizeFactory.of(1, 1)), 1)
                val exitEdge = when (alignment) {
                    Alignments.primary -> Alignments.primaryEdge
                    Alignments.secondary -> Alignments.secondaryEdge
                    else -> Alignments.defaultEdge
                }
                Toolkit.combine(
                    enter,
                    Transitions.exit(SlideOffset(8, TransitionLambdas.exitSize), exitEdge, exitSpec, true)
                )
            }

            2 -> (arg as Uri).hashCode()

            // Gives null when the element is null or is not a TaskDispatcher.
            3 -> (arg as CoroutineContext.Element?) as? TaskDispatcher

            // Changes the given settings object in place.
            4 -> {
                (arg as JsonSettings).relaxed = true
                Unit
            }

            5 -> arg

            // Quoting makes the string match literally when used as a regex.
            6 -> Pattern.quote(arg as String)

            // Only checks the argument's type. A value of the wrong type throws
            // ClassCastException.
            7 -> {
                arg as EditorState
                Unit
            }

            8 -> (arg as ImageModel.UriImage).uri.toString()

            9 -> {
                arg as EditorState
                Unit
            }

            // Falls back to PolymorphicWrapper when no serializer is found and i0_2.i accepts the
            // class. Otherwise the result is null.
            10 -> {
                val kClass = arg as KClass<*>
                CommonUtils.serializerOrNull(kClass)
                    ?: if (i0_2.i(kClass)) PolymorphicWrapper(kClass) else null
            }

            // Same lookup as above, but a found serializer is wrapped as nullable.
            11 -> {
                val kClass = arg as KClass<*>
                var serializer: KSerializer<*>? = CommonUtils.serializerOrNull(kClass)
                if (serializer == null) {
                    serializer = if (i0_2.i(kClass)) PolymorphicWrapper(kClass) else null
                }
                if (serializer != null) SerializerExtensions.nullable(serializer) else null
            }

            12 -> {
                arg as DescriptorBuilder
                Unit
            }

            13 -> JsonDescriptors.buildFor(arg as DescriptorBuilder)

            // Writes the key quoted, then a colon, then the value's string form.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val (key, value) = arg as Map.Entry<String, JsonValue>
                val builder = StringBuilder()
                StringQuoting.appendQuoted(key, builder)
                builder.append(':').append(value).toString()
            }

            15 -> {
                // The cast accepts null.
                arg as PlacingScope?
                Unit
            }

            else -> arg as Identified?
        }
    }
}
