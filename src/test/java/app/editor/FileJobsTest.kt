/*
 * Drives the editor's file work through its real UI under Robolectric. A test content provider
 * serves documents from the cache directory, and picker results are answered by hand. The tests
 * cover opening, the prompts before dropping unsaved changes, saving, autosave, sharing, copying,
 * the history sheet and error messages. Results are checked through the files on disk, the view
 * model and the analytics calls that show up in the log under the FirebaseAnalytics tag.
 */
package app.editor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.settings.AppSettings
import app.settings.image.Setting
import com.beldator.txteditor.MainActivity
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Read on every use, so it always gives the rule's current activity.
     */
    private val activity get() = compose.activity
    /**
     * The view model is looked up through the current back stack entry, so it is the same instance
     * the editor screen uses.
     */
    private val viewModel get() = ViewModelProvider(activity.navController.currentBackStackEntry!!)[EditorViewModel::class.java]

    @Before
    fun documents() {
        // Runs before each test. It registers the provider under authority test.documents and
        // resets notes.txt to known content.
        Robolectric.setupContentProvider(TestDocuments::class.java, "test.documents")
        File(activity.cacheDir, "notes.txt").writeText("from disk")
    }

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    private fun content(name: String) = File(activity.cacheDir, name).readText()

    /**
     * Waits up to 5 s for a node whose text matches exactly.
     */
    private fun showsText(text: String) = compose.waitUntil(5000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits, letting the main thread run, until [condition] holds. */
    private fun eventually(condition: () -> Boolean) {
        // Up to 50 rounds of idling, checking and sleeping 100 ms, so about five seconds, before
        // failing.
        repeat(50) {
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("condition not met")
    }

    /** Answers the document picker the editor started with [name]. */
    private fun pick(action: String, name: String) {
        // Takes the last activity started for a result and checks that the editor asked with the
        // expected action.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        // The reply carries RESULT_OK and the document's address, as a real picker would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(TestDocuments.uri(name)))
    }

    private fun openFromMenu(name: String) {
        compose.onNodeWithContentDescription("MoreVert").performClick()
        compose.onNodeWithText("Open…").performClick()
        compose.onNodeWithText("Open a file…").performClick()
        pick(Intent.ACTION_OPEN_DOCUMENT, name)
        // Waits until the editor shows the file's current content, so later steps start from a
        // loaded document.
        showsText(File(activity.cacheDir, name).readText())
    }

    @Test
    fun newFileReopenAndOpenAskBeforeDroppingChanges() {
        openFromMenu("notes.txt")
        // The file is changed after it was opened, so a refresh that discards the draft must
        // reread the disk.
        File(activity.cacheDir, "notes.txt").writeText("changed on disk")
        compose.onNode(hasSetTextAction()).performTextInput("draft")
        // Refresh with unsaved changes asks first. Choosing Discard reloads.
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.onNodeWithText("Discard").performClick()
        showsText("changed on disk")
        assertEquals("changed on disk", viewModel.currentText())

        compose.onNode(hasSetTextAction()).performTextInput("draft")
        compose.onNodeWithContentDescription("NoteAdd").performClick()
        compose.onNodeWithText("Discard").performClick()
        // After discarding, the empty editor shows its placeholder text.
        compose.onNodeWithText("Start typing…").assertExists()
        assertTrue(events().any { it.startsWith("logEvent new_file") })

        compose.onNode(hasSetTextAction()).performTextInput("draft")
        compose.onNodeWithContentDescription("MoreVert").performClick()
        compose.onNodeWithText("Open…").performClick()
        // Open also asks first, and after Discard the open menu shows its choices.
        compose.onNodeWithText("Discard").performClick()
        compose.onNodeWithText("Open a file…").assertExists()
    }

    @Test
    fun openReadsThePickedDocumentAndKeepsIt() {
        openFromMenu("notes.txt")
        assertEquals(TestDocuments.uri("notes.txt"), viewModel.fileUri)
        // The opened document becomes the last entry of the stored history.
        assertEquals(TestDocuments.uri("notes.txt"), runBlocking { repository.HistoryRepository(activity).history.first() }.last())
    }

    @Test
    fun openFailuresShowTheirMessage() {
        // A null address, a missing document and one named denied each lead to their own message.
        viewModel.openDocument(null)
        showsText("Unknown file path.")
        viewModel.openDocument(TestDocuments.uri("missing.txt"))
        showsText("File not found.")
        viewModel.openDocument(TestDocuments.uri("denied"))
        showsText("Permission denied. You need to allow access.")
    }

    @Test
    fun saveWritesTheOpenDocumentOrAsksWhereFirst() {
        openFromMenu("notes.txt")
        // Typed text lands in front of the loaded text, so the saved content reads "more from
        // disk".
        compose.onNode(hasSetTextAction()).performTextInput("more ")
        compose.onNodeWithContentDescription("Save").performClick()
        showsText("Saved")
        assertEquals("more from disk", content("notes.txt"))
        // The analytics event may be logged after the snackbar appears, so the check polls.
        eventually { events().any { it.startsWith("logEvent save_file") } }

        compose.onNodeWithContentDescription("NoteAdd").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("new text")
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitForIdle()
        // A new file has no address, so saving first asks for a place to create it. The write
        // follows the picker's answer.
        pick(Intent.ACTION_CREATE_DOCUMENT, "new.txt")
        compose.waitUntil(5000) { File(activity.cacheDir, "new.txt").let { it.exists() && it.readText() == "new text" } }
    }

    @Test
    fun autosaveWritesOneSecondAfterTheLastEdit() {
        // The settings store outlives the test's app, so the setting is put back.
        val settings = AppSettings(activity)
        // Autosave is switched on in the stored settings before the document opens.
        runBlocking { settings.updateSetting(Setting.AutoSave, true) }
        try {
            openFromMenu("notes.txt")
            compose.waitUntil(5000) { viewModel.autoSaveEnabled }
            compose.onNode(hasSetTextAction()).performTextInput("auto ")
            // Advancing the main looper by 1100 ms passes the one-second delay after the last
            // edit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            compose.waitUntil(5000) { content("notes.txt") == "auto from disk" && events().any { it.startsWith("logEvent auto_save_file") } }
        } finally {
            runBlocking { settings.updateSetting(Setting.AutoSave, false) }
        }
    }

    @Test
    fun shareAndCopyOfferTheText() {
        compose.onNode(hasSetTextAction()).performTextInput("to share")
        compose.onNodeWithContentDescription("MoreVert").performClick()
        compose.onNodeWithText("Share").performClick()
        // Share opens a menu in which Copy puts the text on the clipboard.
        compose.onNodeWithText("Copy").performClick()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("to share", clipboard!!.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("MoreVert").performClick()
        compose.onNodeWithText("Share").performClick()
        // The second Share is the menu's item, and it starts the system chooser.
        compose.onNodeWithText("Share").performClick()
        val chooser = shadowOf(activity.application).nextStartedActivity
        // The chooser wraps the send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("to share", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun historySheetOpensRemovesAndClears() {
        val history = repository.HistoryRepository(activity)
        File(activity.cacheDir, "other.txt").writeText("other")
        runBlocking {
            history.clear()
            // The entry for gone.txt points at a file that does not exist.
            history.add(android.net.Uri.fromFile(File(activity.cacheDir, "gone.txt")))
            history.add(TestDocuments.uri("notes.txt"))
        }
        openFromMenu("other.txt")
        compose.onNodeWithContentDescription("MoreVert").performClick()
        compose.onNodeWithText("Open…").performClick()
        // That entry's label is Unrecognizable. Opening it shows File not found and leaves the
        // open document and its text unchanged.
        compose.onNodeWithText("Unrecognizable").performClick()
        showsText("File not found.")
        // Waits for loading to end before checking that nothing was replaced.
        eventually { !viewModel.loadingState.enabled.value }
        assertEquals(TestDocuments.uri("other.txt"), viewModel.fileUri)
        assertEquals("other", viewModel.currentText())

        compose.onNodeWithContentDescription("MoreVert").performClick()
        compose.onNodeWithText("Open…").performClick()
        compose.onNodeWithText("notes.txt").performClick()
        showsText("from disk")
        assertTrue(events().any { it.startsWith("logEvent open_file_from_history") })
        // Opening notes.txt from the history moves it to the end, after other.txt.
        eventually { runBlocking { history.history.first() }.takeLast(2) == listOf("other.txt", "notes.txt").map(TestDocuments::uri) }

        compose.onNodeWithContentDescription("MoreVert").performClick()
        compose.onNodeWithText("Open…").performClick()
        // A long click removes the unreadable entry, leaving only the two real documents.
        compose.onNodeWithText("Unrecognizable").performTouchInput { longClick() }
        eventually { runBlocking { history.history.first() } == listOf("other.txt", "notes.txt").map(TestDocuments::uri) }
        compose.onNodeWithContentDescription("MoreVert").performClick()
        compose.onNodeWithText("Open…").performClick()
        compose.onNodeWithText("Clear history").performClick()
        // Clear history empties the stored list.
        eventually { runBlocking { history.history.first() }.isEmpty() }
    }
}
