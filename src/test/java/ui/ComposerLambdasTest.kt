/*
 * Robolectric test that SizedContentLambda, ComposableWrapperLambda and ComposableInvoker run
 * their content when called with the current Composer, and that extras lookups work. Content is
 * set on a live activity, and the main looper is idled so that composition and layout finish. Then
 * the measured size, the content runs and a back press are checked.
 */
package ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.compose.helpers.ComposableInvoker
import app.extras.EmptyExtras
import app.extras.ExtrasKey
import app.extras.MutableExtras
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposerLambdasTest {
    @Test
    fun lambdaClassesRerunTheirComposablesOnTheGivenComposer() {
        // setup() takes the activity through create, start and resume, so setContent composes into
        // a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var spacerSize = IntSize.Zero
        var scaffoldContentRuns = 0
        var backPresses = 0
        val none = { _: Composer, _: Int -> }
        activity.setContent {
            Box(Modifier.onSizeChanged { spacerSize = it }) { SizedContentLambda(10f, 20f)(currentComposer, 0) }
            // Colours and insets (bits 6..8) take their defaults, as a compiled call would ask.
            ComposableWrapperLambda(Modifier, none, none, none, none, 2, 0L, 0L, WindowInsets(0),
                { _, _, _ -> scaffoldContentRuns++ }, 0, 0b111000000)(currentComposer, 0)
            ComposableInvoker(true, { backPresses++ }, 0, 0, 0)(currentComposer, 0)
        }
        // Runs the pending frame so that onSizeChanged and the content lambdas have fired before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        val density = activity.resources.displayMetrics.density
        // The sizes are in dp: at density 2, a content of 10 by 20 must measure 20 by 40 pixels.
        assertEquals(IntSize((10 * density).roundToInt(), (20 * density).roundToInt()), spacerSize)
        assertTrue(scaffoldContentRuns > 0)
        // One dispatch must reach the invoker's lambda exactly once.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backPresses)

        val key = object : ExtrasKey {}
        assertEquals(1, MutableExtras(MutableExtras().apply { map[key] = 1 }).get(key))
        assertNull(EmptyExtras.get(key))
    }
}
