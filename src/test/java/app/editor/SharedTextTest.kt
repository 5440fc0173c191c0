/*
 * Launches the editor the way a share from another app would and checks that the text is received
 * once. Typed edits are expected to survive recreating the activity, and recreation must not log a
 * second receive event.
 */
package app.editor

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beldator.txteditor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SharedTextTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) =
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Counts the analytics calls for a received share in the log.
     */
    private fun receivedEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("logEvent received_shared_text") }

    @Test
    fun sharedTextOpensInTheEditorOnceAndEditsSurviveRecreation() {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Recipe: pancakes")
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        shows("Recipe: pancakes")
        assertEquals(1, receivedEvents())
        compose.onNode(hasSetTextAction()).performTextInput("Typed. ")
        shows("Typed. ")
        // Recreating hands the same launch intent to the new activity, so a count still at 1 shows
        // the share was not handled again.
        scenario.recreate()
        shows("Typed. ")
        assertEquals(1, receivedEvents())
    }
}
