/*
 * Runs DispatchTask through its constructor forms and checks the side effect of each; the form is
 * picked by the integer kind or by the argument types. The first test works inside a launched main
 * activity. It pulls view models from the app component by provider id and undoes every change it
 * makes to history, settings or locale. The second test feeds scripted frame readers to the
 * connection loop and records the codes the connection is closed with.
 */
package app.editor.screen

import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ActivityScenario
import app.extras.Connection
import app.extras.ErrorCode
import app.extras.FrameReader
import app.mode.EditorMode
import app.preferences.AppLanguage
import app.settings.image.Setting
import app.settings.resetSettings
import app.settings.stored
import app.settings.waitFor
import app.wiring.AppComponent
import app.wiring.SwitchingProvider
import com.beldator.txteditor.MainActivity
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    @Test
    fun kindsZeroToThreeRunTheirAction() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            var picked: Enum<*>? = null
            DispatchTask({ it: Enum<*> -> picked = it }, 0, EditorMode.READ).invoke()
            assertEquals(EditorMode.READ, picked)

            // As the casts require, provider ids 3 and 0 yield the history view model and the
            // advanced settings view model.
            val component = activity.application.let { (it as com.beldator.txteditor.TXTEditorApp).generatedComponent() } as AppComponent
            val history = SwitchingProvider(component, 3, 1).get() as HistoryViewModel
            val uri = Uri.parse("content://notes/today.txt")
            DispatchTask(history, 1, uri).invoke()
            // The history add completes asynchronously, so the test polls until the uri appears.
            waitFor { uri in history.items.value }
            history.remove(uri)

            val settings = SwitchingProvider(component, 0, 1).get() as AdvancedSettingsViewModel
            DispatchTask(EditorMode.READ, settings).invoke()
            waitFor { activity.stored(Setting.MODE) == EditorMode.READ }
            activity.resetSettings(Setting.MODE)

            var closed = false
            // Kind 3 with language entry 1 applies "de" as the app locale and then runs the close
            // callback.
            DispatchTask(AppLanguage.languages[1], 3, { closed = true }).invoke()
            assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            assertTrue(closed)
            // Clearing the locale list keeps later tests on the default language.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }
    }

    @Test
    fun frameLoopClosesWithHowTheReadEnded() {
        class Reader(private val frames: Int, private val failure: IOException?) : FrameReader {
            var closed = false
            private var read = 0
            override fun readConnectionPreface(handler: Any) {}
            override fun nextFrame(requireSettings: Boolean, handler: Any): Boolean {
                // A reader throws only after all its frames are read. Reader(1, broken) returns
                // true once and then throws on the second call, while Reader(3, null) returns true
                // three times and then false.
                if (read == frames) failure?.let { throw it }
                return read++ < frames
            }
            override fun close() {
                closed = true
            }
        }
        val ends = mutableListOf<List<Any?>>()
        val connection = object : Connection {
            override fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) {
                ends += listOf(connectionCode, streamCode, cause)
            }
        }
        val broken = IOException("broken")
        // A clean end closes with NO_ERROR and CANCEL and no cause. A failed read closes with
        // PROTOCOL_ERROR twice and the exception. Both readers must end up closed.
        val readers = listOf(Reader(3, null), Reader(1, broken))
        readers.forEach { DispatchTask(connection, it).invoke() }
        assertEquals(
            listOf(listOf(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null), listOf(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, broken)),
            ends,
        )
        assertTrue(readers.all { it.closed })
    }
}
