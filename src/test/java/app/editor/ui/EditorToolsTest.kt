/*
 * Drives the editor screen of the main activity through its UI. It types text and then uses the
 * find and replace bar and the format toolbar. Results are read back from the editor's text layout
 * and from stored settings. The style helper asks the editor node for its layout through the
 * semantics action and reads the style the text was laid out with.
 */
package app.editor.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.settings.AppSettings
import com.beldator.txteditor.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorToolsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Matches only an editable node whose whole text equals the given text, so finding it also
     * checks the editor's content.
     */
    private fun editor(text: String) = compose.onNode(hasSetTextAction() and hasText(text))

    private fun SemanticsNodeInteraction.style(): TextStyle {
        val layouts = mutableListOf<TextLayoutResult>()
        // The action's callback fills the list, and first() needs at least one layout to come
        // back.
        performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.first().layoutInput.style
    }

    @Test
    fun searchFindsLiterallyAndReplaces() {
        compose.onNodeWithText("Start typing…").performTextInput("a.b a.b axb")
        compose.onNodeWithContentDescription("FindReplace").performClick()
        compose.onNode(hasSetTextAction() and hasText("Search")).performTextInput("a.b")
        // A literal search for "a.b" gives two matches, not three, because "axb" would match only
        // if the dot were a wildcard; no match is current yet, hence 0.
        compose.onNodeWithText("0/2").assertExists()
        compose.onNodeWithContentDescription("Next").performClick()
        compose.onNodeWithText("1/2").assertExists()
        compose.onNode(hasSetTextAction() and hasText("Replace with")).performTextInput("c")
        // Replacing the current match leaves a single match, shown as 1/1.
        compose.onNodeWithText("Replace").performClick()
        editor("c a.b axb").assertExists()
        compose.onNodeWithText("1/1").assertExists()
        compose.onNodeWithText("Replace all").performClick()
        editor("c c axb").assertExists()
    }

    @Test
    fun formatToolbarChangesTheEditorAndSavesSettings() {
        compose.onNodeWithText("Start typing…").performTextInput("hello")
        compose.onNodeWithContentDescription("TextFormat").performClick()
        compose.onNodeWithText("16").performClick()
        compose.onNodeWithText("20").performScrollTo().performClick()
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onAllNodes(isToggleable())[2].performClick()
        // Toggle 0 turns bold on and toggle 2 turns line numbers off, as the saved values show;
        // the style is applied asynchronously, so the test waits.
        compose.waitUntil { editor("hello").style().fontWeight == FontWeight.Bold }
        assertEquals(20.sp, editor("hello").style().fontSize)
        val saved = runBlocking { AppSettings(compose.activity).getEditorSettings().first() }
        assertEquals(listOf(20, true, false), listOf(saved.textSize, saved.bold, saved.lineNumbers))
        // Restores size 16, bold off and line numbers on, because the stored settings outlive this
        // test.
        runBlocking { AppSettings(compose.activity).run { setTextSize(16); setBold(false); setLineNumbers(true) } }
    }
}
