/*
 * UI tests of the background-image screen on a full MainActivity. They cover picking a bundled
 * image, importing and deleting a picked photo, and adjusting brightness, shadow and text colour,
 * plus the view model's refusal of unsafe names. Each test reaches the screen through the editor's
 * "Image" button and acts on tiles of the scrollable grid. It then waits until the stored
 * BackgroundImage changes, because the settings store is written asynchronously. Where the editor
 * is checked, its text colour is read from the text layout of the first editable node.
 */
package app.settings.background

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.viewModelScope
import app.settings.AppSettings
import app.settings.ImageRepository
import app.settings.image.Setting
import com.beldator.txteditor.MainActivity
import com.beldator.txteditor.R
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel
import com.revenuecat.purchases.Purchases
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundImageScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The settings store outlives a test in this JVM: each test starts from no background. */
    @Before
    fun noBackground() = runBlocking { AppSettings(compose.activity).updateSetting(Setting.BACKGROUND_IMAGE, BackgroundImage()) }

    private fun stored(): BackgroundImage =
        runBlocking { AppSettings(compose.activity).settingFlow(Setting.BACKGROUND_IMAGE).first() }

    private fun openScreen() = compose.onNodeWithContentDescription("Image").performClick()

    /**
     * Tile 0 opens the photo picker and bundled images follow, with imported photos listed before
     * them: the second test finds its copy at index 1.
     */
    private fun tile(index: Int) = compose.onNode(hasScrollToIndexAction()).onChildAt(index)

    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** The colour the editor draws its text in. */
    private fun editorTextColor(): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list; this relies on the first editable node
        // being the editor.
        compose.onAllNodes(hasSetTextAction())[0].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.first().layoutInput.style.color
    }

    private fun awaitStored(check: (BackgroundImage) -> Boolean): BackgroundImage {
        // Polls the store for up to 5 s, then reads it once more to return the value.
        compose.waitUntil(5_000) { check(stored()) }
        return stored()
    }

    /**
     * Matches nodes with the Button role; it is used to find a tile's delete control and the
     * screen's other buttons.
     */
    private val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun bundledImageIsShownBehindTheEditorAfterARestart() {
        // The starting colour must differ from white, or the last assertion would pass without any
        // background.
        assertNotEquals(Color.White, editorTextColor())
        openScreen()
        tile(1).performClick()
        awaitStored { it.model == ImageModel.AssetImage("background_images/bg_1.png") }
        // Recreating the activity checks that the choice survives; back() then returns to the
        // editor.
        compose.activityRule.scenario.recreate()
        back()
        assertEquals(ImageModel.AssetImage("background_images/bg_1.png"), stored().model)
        // With a picture behind it, the editor takes the picture's text colour (white by default).
        assertEquals(Color.White, editorTextColor())
    }

    @Test
    fun pickedPhotoIsCopiedListedAndDeleted() {
        Purchases.sharedInstance.setEntitlementActiveForTest("premium", true)
        val photo = File(compose.activity.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        openScreen()
        tile(0).performClick()
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        // Answers the picker request through Robolectric's shadow with RESULT_OK and the photo's
        // file Uri.
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        compose.waitForIdle()
        // The import copies the bytes into files/custom_background_images under the source's name.
        val copy = File(compose.activity.filesDir, "custom_background_images/photo.png")
        assertTrue(copy.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        tile(1).performClick()
        awaitStored { it.model == ImageModel.UriImage(Uri.fromFile(copy)) }
        // filterToOne fails unless the tile has exactly one child with the Button role.
        tile(1).onChildren().filterToOne(button).performClick()
        // Deletion must remove both the file and the tile's child nodes.
        compose.waitUntil { !copy.exists() && tile(1).fetchSemanticsNode().children.isEmpty() }
    }

    @Test
    fun adjustmentsAndTextColourReachTheEditorAndReset() {
        openScreen()
        tile(1).performClick()
        awaitStored { it.model is ImageModel.AssetImage }
        compose.onAllNodes(isToggleable())[0].performClick()
        // Sets the first slider to 1.5, which the store must then report as brightness.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        awaitStored { it.brightness == 1.5f }
        compose.onNodeWithText("Text shadow").performClick()
        awaitStored { it.applyShadowToText }
        // The third child of the parent of the unmerged "Text shadow" text opens the colour picker
        // dialog.
        compose.onNodeWithText("Text shadow", useUnmergedTree = true).onParent().onChildAt(2).performClick()
        // The picker starts at the text colour (white); a tap in the middle of the panel gives half saturation and value.
        compose.onNode(isDialog()).performTouchInput { click(Offset(width / 2f, 80.dp.toPx() + (width - 48.dp.toPx()) / 2)) }
        compose.onNodeWithText("OK").performClick()
        val image = awaitStored { it.textColor != Color.White }
        // For hsv(0, 0.5, 0.5), red is V = 0.5 while green and blue are V·(1−S) = 0.25, so
        // comparing red within 0.02 checks the tapped point.
        assertEquals(Color.hsv(0f, 0.5f, 0.5f).red, image.textColor.red, 0.02f)
        assertEquals(1.5f, image.brightness)
        assertTrue(image.applyShadowToText)
        back()
        assertEquals(image.textColor, editorTextColor())
        openScreen()
        // Clicks the first button whose text is not the remove_image string; the store must then
        // hold a default BackgroundImage.
        compose.onAllNodes(button and hasText(compose.activity.getString(R.string.remove_image)).not())[0].performClick()
        awaitStored { it == BackgroundImage() }
    }

    @Test
    fun importRefusesNamesThatLeaveTheFolderAndReportsFailures() {
        val context = compose.activity
        // Built directly so its events can be collected; messages receives the string resource ids
        // in the order they are sent.
        val vm = BackgroundImageViewModel(AppSettings(context), ImageRepository(context), remoteconfig.RemoteConfigManager())
        val messages = mutableListOf<Int>()
        vm.viewModelScope.launch { vm.events.collect { messages += it } }
        val source = File(context.cacheDir, "in").apply { mkdirs() }
        File(context.cacheDir, "escape.png").writeBytes(byteArrayOf(7))
        // The display name "../escape.png" would land next to the folder, in files/.
        vm.addImage(Uri.parse("file://${source.path}/..%2Fescape.png"))
        // Deleting a file that was never imported must report file_delete_error.
        vm.deleteImage(ImageModel.UriImage(Uri.fromFile(File(context.filesDir, "custom_background_images/none.png"))))
        // Running the main looper lets the launched work and the collector finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(File(context.filesDir, "escape.png").exists())
        assertTrue(vm.customImages.isEmpty())
        // The errors are expected in call order: the save failure, then the delete failure.
        assertEquals(listOf(R.string.save_image_file_error, R.string.file_delete_error), messages)
    }
}
