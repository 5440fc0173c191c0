/*
 * Invokes each restart lambda directly with the current composer inside one column, so every
 * composable it wraps runs as part of the main activity's content. Callbacks append tags to a
 * shared list, and the test clicks through the resulting nodes to fire them. The dialog lambdas
 * sit behind a state flag, so they compose only once the flag is set, after the other checks.
 */
package app.editor.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.beldator.txteditor.MainActivity
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.editor.ui.ComposeContentLambda
import app.editor.ui.EditorScaffoldContent
import app.mode.EditorMode
import com.beldator.txteditor.analytics.data.AnalyticsSenderImpl
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import com.google.firebase.analytics.FirebaseAnalytics
import editor.format.FormScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.HistoryRepository
import usecase.GetFilename

/** The composer-passing lambdas of the background screen and the colour picker re-run their composables. */
@RunWith(RobolectricTestRunner::class)
class RestartLambdasTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun eachLambdaRerunsItsComposable() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Built from the application context and handed to the clear-history lambda below, so that
        // row has a view model to act on.
        val history = HistoryViewModel(HistoryRepository(context), GetFilename(context), AnalyticsSenderImpl(FirebaseAnalytics.getInstance(context)))
        val runs = mutableListOf<String>()
        // Hue 120 at full saturation and value is the colour later shown as "#00FF00".
        val hsv = HsvColor(120f, 1f, 1f)
        val dialogs = mutableStateOf(false)
        val options = mutableStateOf(true)
        val small = Modifier.height(10.dp)
        compose.runOnUiThread { compose.activity.setContent {
            Column {
                // Captured once, so every direct invoke below passes the composer that the column
                // is running in.
                val c = currentComposer
                HsvSliderLambda(0.5f, 0f, 1f, small, 0xFF000000, 8f, { _: Composer, _: Int -> runs += "slider" }, 0, 0).invoke(c, 0)
                ColorPickerLambda(90f, small, 0xFFFF0000, 360f, { _: Float -> }, 0, 0).invoke(c, 0)
                // The two rect calls differ only in their last argument.
                ComposableRectLambda(hsv, Modifier, 0L, 8f, 0, 0, 0).invoke(c, 0)
                ComposableRectLambda(hsv, Modifier, 0L, 8f, 0, 0, 1).invoke(c, 0)
                BackgroundImageContent(BackgroundImage(), 0xFFFFFFFF, SolidColor(Color.Transparent), small,
                    { _: Any?, _: Composer, _: Int -> runs += "background" }, 0, 0, 0).invoke(c, 0)
                EditorContentLambda("Row", { runs += "row" }, {}, 0, 1).invoke(c, 0)
                ComposeContentLambda(history, 0, { runs += "cleared" })(null)
                ComposeContentLambda("notes.txt", 1, {})(null)
                Box(Modifier.size(40.dp)) { ComposeContentLambda(ImageModel.UriImage(android.net.Uri.parse("file:///x.png")), 3, { runs += "deleted" })(null) }
                ComposeContentLambda(FormScope, 4, "Subtitle")(null)
                ComposeContentLambda(EditorMode.EDIT, 5, { mode: EditorMode -> runs += mode.name })(null)
                // The scaffold lambda takes the FlowRow scope as its receiver. Its options state
                // starts true, which is why "Hide options" is shown and a click leads to "Show
                // options".
                FlowRow { EditorScaffoldContent(options, BackgroundImage(), { _: BackgroundImage -> }, 2)(this, currentComposer, 0) }
                if (dialogs.value) {
                    BackgroundImageContent({ runs += "dismiss" }, 0xFFFFFFFF, "Title", "Question?", { yes: Boolean -> runs += "answer $yes" }, 0, 0, 1).invoke(c, 0)
                    EditorContentLambda(mutableStateOf(true), { color: Color -> runs += "picked" }, floatArrayOf(120f, 1f, 1f), 0, 0).invoke(c, 0)
                    EditorContentLambda("@hours", { _: String -> }, {}, 0, 2).invoke(c, 0)
                }
            }
        } }
        compose.onNodeWithText("Row").performClick()
        compose.onNodeWithText("Clear history").performClick()
        compose.onNodeWithContentDescription("Remove notes.txt from history").assertExists()
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Subtitle").assertExists()
        compose.onNodeWithText("Read only").performClick()
        compose.onNodeWithText("Hide options").performClick()
        compose.onNodeWithText("Show options").assertExists()
        // Writing the flag outside composition makes the column recompose with the dialog lambdas;
        // the following finders wait for the UI to go idle first.
        dialogs.value = true
        compose.onNodeWithText("Question?").assertExists()
        compose.onNodeWithText("#00FF00").assertExists()
        compose.onNodeWithText("Choose your time format").assertExists()
        // Both OK buttons are pressed, the one at index 1 first; the tags checked next come from
        // these presses and the earlier clicks.
        compose.onAllNodesWithText("OK").apply { get(1).performClick(); get(0).performClick() }
        // containsAll ignores order and extra entries, so the slider and background tags count
        // however often composition repeats them.
        assertTrue(runs.containsAll(listOf("slider", "background", "answer true", "dismiss", "row", "picked", "cleared", "deleted", "READ")))
        // Unlike those tags, the picker callback must fire exactly once.
        assertEquals(1, runs.count { it == "picked" })
    }
}
