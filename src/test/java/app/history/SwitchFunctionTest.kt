/*
 * Calls SwitchFunction with each selector index and checks what the returned function does with a
 * sample argument. The cases cover mutating a list, mapping values to keys or patterns,
 * configuring Json and serial descriptor builders, looking up serializers and supplying an
 * AnimatedContent transition. Each call builds a fresh function, so the assertions share no state,
 * and only the last one needs a composed activity.
 */
package app.history

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.input.TextFieldValue
import com.beldator.txteditor.settings.domain.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchFunctionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun everySelectorDoesItsJob() {
        // App selectors: clear the history in place, uri key, literal search pattern, image key.
        val history = mutableListOf("a", "b")
        // The list is emptied in place, and the call's result is not checked.
        SwitchFunction(0)(history)
        assertTrue(history.isEmpty())
        val uri = Uri.parse("content://docs/1")
        // The uri key is its hashCode, so equal uris share a key.
        assertEquals(uri.hashCode(), SwitchFunction(2)(uri))
        // The returned pattern treats the dot literally, so "a.b" matches only itself and not
        // "axb".
        val pattern = Regex(SwitchFunction(6)("a.b") as String)
        assertTrue(pattern.matches("a.b"))
        assertFalse(pattern.matches("axb"))
        assertEquals("content://docs/1", SwitchFunction(8)(ImageModel.UriImage(uri)))

        // Library selectors: dispatcher key cast, lenient Json, identities and type checks.
        assertSame(Dispatchers.Default, SwitchFunction(3)(Dispatchers.Default))
        // A Job is not a dispatcher, so the lookup gives null instead of throwing.
        assertNull(SwitchFunction(3)(Job()))
        assertTrue(Json { SwitchFunction(4)(this) }.configuration.isLenient)
        assertEquals("x", SwitchFunction(5)("x"))
        assertEquals("y", SwitchFunction(16)("y"))
        assertEquals(Unit, SwitchFunction(7)(TextFieldValue()))
        assertThrows(ClassCastException::class.java) { SwitchFunction(9)("x") }
        assertEquals(Unit, SwitchFunction(15)(null))

        // Serializer lookups: found, interface fallback, none; the nullable variant.
        assertEquals(String.serializer(), SwitchFunction(10)(String::class))
        // Runnable has no serializer of its own and, being an interface, gets a polymorphic one,
        // while the class Thread gets null.
        assertTrue(SwitchFunction(10)(Runnable::class) is PolymorphicSerializer<*>)
        assertNull(SwitchFunction(10)(Thread::class))
        // Index 11 returns a nullable serializer for String and, like index 10, gives null for
        // Thread.
        assertTrue((SwitchFunction(11)(String::class) as KSerializer<*>).descriptor.isNullable)
        assertNull(SwitchFunction(11)(Thread::class))

        // JsonElement's descriptor elements, and a JsonObject entry as JsonObject prints it.
        val descriptor = buildClassSerialDescriptor("json") {
            SwitchFunction(12)(this)
            SwitchFunction(13)(this)
        }
        // Together the two builder calls must add the same element names, in the same order, as
        // JsonElement's descriptor.
        assertEquals(JsonElement.serializer().descriptor.elementNames.toList(), descriptor.elementNames.toList())
        // The quote in the key forces escaping, so the printed entry must escape it exactly as
        // JsonObject's own text does.
        val entry = mapOf("k\"" to JsonPrimitive(1)).entries.first()
        assertEquals(JsonObject(mapOf(entry.toPair())).toString(), "{" + SwitchFunction(14)(entry) + "}")

        // The AnimatedContent transition: expand from the end, shrink towards it.
        val target = mutableStateOf(1)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AnimatedContent(target.value, transitionSpec = { SwitchFunction(1)(this) as ContentTransform }) { Text("value $it") }
        }
        // Changing the target after composition starts the transition, and idling runs it so the
        // new content is shown.
        target.value = 2
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("value 2").assertExists()
    }
}
