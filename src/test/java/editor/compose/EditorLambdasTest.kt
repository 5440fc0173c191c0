/*
 * Composes many of the editor's lambda objects inside one Column of a plain ComponentActivity,
 * calling each one directly with currentComposer and a changed mask of 0. It then checks the texts
 * and descriptions they put on screen, and that clicks reach the callbacks passed in. The
 * EditorViewModel comes from the app component holding the text "shared words", which the Copy
 * action must put on the clipboard. Non-composable lambdas are then run outside composition, and
 * EditorStateSupplier is queried for a state that was never laid out.
 */
package editor.compose

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntRect
import androidx.test.core.app.ApplicationProvider
import app.editor.EditorSettings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.ui.window.PopupProperties
import app.editor.ui.ComposeLambdaHolder
import app.editor.ui.AnimatedVisibilityLambdaHolder
import app.editor.ui.StateActionLambda
import app.editor.ui.VariantContentLambda
import editor.format.FormScope
import options.OptionModel
import app.editor.ui.DialogLambda
import app.editor.ui.EditorContentLambda
import app.editor.ui.EditorState
import app.editor.ui.EditorStateLambda
import app.editor.ui.EditorStateSupplier
import app.editor.ui.KeyedContentLambda
import app.editor.ui.ToolbarLambda
import app.editor.ui.contentTransition
import app.wiring.AppComponent
import app.wiring.SwitchingProvider
import com.beldator.txteditor.TXTEditorApp
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorLambdasTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun lambdasRerunTheirComposablesOnTheGivenComposer() {
        val app = ApplicationProvider.getApplicationContext<TXTEditorApp>()
        val viewModel = SwitchingProvider(app.generatedComponent() as AppComponent, 2, 1).get() as EditorViewModel
        viewModel.setText(TextFieldValue("shared words"))
        // Each counter belongs to one callback and must be 1 after exactly one click on its text.
        var done = 0
        var itemClicks = 0
        var cleared = 0
        var options = 0
        // The empty compose rule finds this activity's content, since Robolectric itself builds
        // and sets up the activity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ComposeLambdaHolder.itemLambda.invoke(null, currentComposer, 0)
                // The two StateActionLambda calls differ only in their last argument; only the
                // first one counts, through the "Clear history" click.
                StateActionLambda(Modifier, { cleared++ }, 0, 0, 0).invoke(currentComposer, 0)
                StateActionLambda(Modifier, {}, 0, 0, 1).invoke(currentComposer, 0)
                VariantContentLambda(FormScope, "A description", true, 0, 0).invoke(currentComposer, 0)
                VariantContentLambda(Icons.Rounded.Search, true, {}, 0, 0).invoke(currentComposer, 0)
                MultiArgInvoker(OptionModel("An option"), {}, {}, { options++ }, 0, 0, 0).invoke(currentComposer, 0)
                DialogLambda("Recent file", { itemClicks++ }, {}, Modifier, 0, 0).invoke(currentComposer, 0)
                // Shows "File: notes.txt" and "12 characters"; its "Copy" entry calls the counter
                // and copies the view model's text.
                EditorActions(viewModel, { done++ }, "notes.txt", 12).invoke(currentComposer, 0)
                DismissDialogSingletons.dismissDialogEntry(currentComposer, 0)
                PreviewSingletons.iconBoxEntry(currentComposer, 0)
                // This overload shows the number 42, just as AnimatedContentLambda below shows 7.
                EditorActions(42, {}, {}, 0..100).invoke(currentComposer, 0)
                AnimatedContentLambda(MutableTransitionState(true), 7, {}, {}, 0..10).invoke(currentComposer, 0)
                ParameterizedInvoker(TextElements, "A title", Modifier, 0, 0, 0).invoke(currentComposer, 0)
                ToggleInvoker(0, true).invoke(currentComposer, 0)
                EditorStateLambda(true, 3, TextStyle(), Modifier, 0, 0).invoke(currentComposer, 0)
                KeyedContentLambda(2, 0, TextStyle()).invoke(currentComposer, 0)
                KeyedContentLambda(Modifier, 0, 0).invoke(currentComposer, 0)
                AnimatedContent(true, content = contentTransition(4, TextStyle()))
                ToolbarLambda(0).invoke(currentComposer, 0)
                AnimatedVisibilityLambdaHolder.lambda.invoke(null, currentComposer, 0)
                // Of the items 31 and 32, the test only checks that 32 is shown.
                ListInvoker(true, listOf(31, 32), 31, 0L, PopupProperties(focusable = false), {}, {}, 0, 8).invoke(currentComposer, 0)
                EditorContentLambda(TextFieldValue("typed text"), EditorSettings.Default, Modifier.height(80.dp), false, false, 0L, {}, 0, 32)
                    .invoke(currentComposer, 0)
            }
        }
        // Draining the main looper lets composition and its effects finish before any node is
        // queried.
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithContentDescription("Dismiss dialog button").assertExists()
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        compose.onNodeWithText("42").assertExists()
        compose.onNodeWithText("7").assertExists()
        compose.onNodeWithText("File: notes.txt").assertExists()
        compose.onNodeWithText("12 characters").assertExists()
        compose.onNodeWithText("A title").assertExists()
        compose.onNodeWithText("typed text").assertExists()
        // Line numbers 1..3 (EditorStateLambda), 1..2 (KeyedContentLambda's TabContent), 1..4 (contentTransition), one text each.
        for (numbers in listOf("1\n2\n3", "1\n2", "1\n2\n3\n4")) compose.onNodeWithText(numbers).assertExists()
        compose.onNodeWithText("@hours", substring = true).assertExists()
        compose.onNodeWithText("No recent files").assertExists()
        compose.onNodeWithText("Get Premium").assertExists()
        compose.onNodeWithText("A description").assertExists()
        compose.onNodeWithContentDescription("Search").assertExists()
        compose.onNodeWithText("32").assertExists()
        // Clicks act on the content composed above, so each one must raise only its own counter.
        compose.onNodeWithText("Clear history").performClick()
        compose.onNodeWithText("An option").performClick()
        assertEquals(1, cleared)
        assertEquals(1, options)
        compose.onNodeWithText("Recent file").performClick()
        compose.onNodeWithText("Copy").performClick()
        assertEquals(1, itemClicks)
        assertEquals(1, done)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy takes the view model's text, not the file name or any other content on screen.
        assertEquals("shared words", clipboard.primaryClip!!.getItemAt(0).text.toString())

        var ran = ""
        // Both nulls are passed straight through, and the block appends its 5 to ran.
        CoroutineBlock({ ran += it }, 5, null).invoke(null, null)
        SequentialActions(1, { ran += "a" }, { ran += "b" }).invoke()
        // "5ab" proves that the block ran first and that SequentialActions ran its actions in
        // order.
        assertEquals("5ab", ran)

        // EditorStateSupplier before any layout: cursor at the selection end, zero rect and line count.
        val state = EditorState(TextFieldValue("abc", TextRange(1, 2)), false, ScrollState(0), ScrollState(0), MainScope())
        // The selection is 1..2, so its end gives 2; only the second argument differs between
        // these suppliers, and each returns a different kind of value.
        assertEquals(2, EditorStateSupplier(state, 0).invoke())
        assertEquals(IntRect.Zero, EditorStateSupplier(state, 13).invoke())
        assertEquals(0, EditorStateSupplier(state, 14).invoke())
    }
}
