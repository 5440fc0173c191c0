/*
 * Chooses the launcher or send intent from a system property and launches it through
 * ActivityScenario, then waits for Compose to go idle. It renders the decor view with native
 * graphics into an ARGB bitmap written as a PNG. Finally it reads the texts from every semantics
 * node.
 */
package com.beldator.txteditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way Android does: a launcher intent, or with `-Dshare=TEXT` a shared text.
 * Saves the window to target/start.png and prints the texts on screen.
 * Run: `mvn -q test -Dtest=StartApp [-Dshare="some text"]`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val share = System.getProperty("share")
        val intent = if (share == null) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share)
        }
        // setClass makes the intent explicit, so it goes to MainActivity without intent
        // resolution.
        intent.setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap takes the decor view's measured size; a view not yet laid out would have
            // width 0, and createBitmap would throw.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The relative path is resolved against the working directory, and outputStream throws
            // if target/ does not exist.
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The matcher accepts every node, and the unmerged tree keeps each text separate instead
        // of merging it into its parent.
        val texts = compose.onAllNodes(SemanticsMatcher("has text") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }) +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        println("Screenshot: target/start.png\nOn screen: " + texts.joinToString(" | "))
    }
}
