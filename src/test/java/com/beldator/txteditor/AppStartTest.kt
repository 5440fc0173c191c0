/*
 * Robolectric tests of a cold start of MainActivity: the empty editor with its toolbar buttons,
 * typed text reaching EditorViewModel, and one screen_view analytics event for each destination.
 * Analytics are checked through Logcat lines under the tag FirebaseAnalytics, which ShadowLog
 * captures. The editor's view model is fetched from the current navigation back-stack entry.
 */
package com.beldator.txteditor

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.beldator.txteditor.core.presentation.navigation.AppScreens
import androidx.lifecycle.ViewModelProvider
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Scoped to the current back-stack entry, so it is the editor's view model only while the
     * editor is on top; !! fails when the stack is empty.
     */
    private fun editorViewModel(): EditorViewModel =
        ViewModelProvider(compose.activity.navController.currentBackStackEntry!!)[EditorViewModel::class.java]

    @Test
    fun startShowsTheEmptyEditorAndItsToolbars() {
        compose.onNodeWithText("Start typing…").assertExists()
        for (button in listOf("Settings", "Image", "MoreVert", "Search", "FindReplace", "Refresh", "NoteAdd", "Save")) {
            compose.onNodeWithContentDescription(button).assertExists()
        }
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The logged events are the assertion message, so a failure shows every logged line.
        assertTrue(events.toString(), events.any { it.startsWith("logEvent screen_view") && "Editor" in it })
    }

    @Test
    fun typedTextReachesTheFieldAndTheViewModel() {
        compose.onNode(hasSetTextAction()).performTextInput("Hello")
        compose.onNodeWithText("Hello").assertExists()
        assertEquals("Hello", editorViewModel().textFieldValue.text)
        assertTrue(editorViewModel().isModified())
    }

    @Test
    fun eachDestinationSendsItsScreenView() {
        // last throws NoSuchElementException if no screen_view line was logged.
        fun lastScreen() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.last { it.startsWith("logEvent screen_view") }
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
        assertTrue(lastScreen(), "screen_name=AdvancedSettings" in lastScreen())
        // Back returns to the editor, whose Image button leads to the background screen.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithContentDescription("Image").performClick()
        compose.waitForIdle()
        assertTrue(lastScreen(), "screen_name=BackgroundImage" in lastScreen())
        compose.activity.runOnUiThread { compose.activity.navController.navigate(AppScreens.Paywall) }
        compose.waitForIdle()
        assertTrue(lastScreen(), "screen_name=Paywall" in lastScreen())
        // Two backs unwind Paywall and then BackgroundImage, so the editor must be on top again.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertTrue(lastScreen(), "screen_name=Editor" in lastScreen())
        compose.onNodeWithText("Start typing…").assertExists()
    }
}
