/*
 * Checks two editor pieces under Robolectric with native graphics: the cursor anchor info sent to
 * the input method, and the composable that lays out and edits text. A shadow input method manager
 * reports every view as active and records the last info it receives, and the first test reads
 * that info after driving the updater once. The second test composes the editor content around a
 * mutable value. It feeds key events through the activity and idles the main looper after each one
 * so the value and the layout settle.
 */
package app.editor.compose

import android.app.Application
import android.graphics.Paint
import android.os.Looper
import android.view.KeyEvent as AndroidKeyEvent
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import app.editor.span.PlaceholderSpan
import app.editor.ui.EditorState
import app.textinput.CursorAnchorInfoUpdater
import app.textinput.ViewWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager

/** An input method that is active for every view and keeps the last cursor anchor info it was sent. */
@Implements(InputMethodManager::class)
class ActiveInputMethodManager : ShadowInputMethodManager() {
    /**
     * Returning true for every view makes any view look connected to an input method.
     */
    @Implementation
    public override fun isActive(view: View) = true

    @Implementation
    fun updateCursorAnchorInfo(view: View, info: CursorAnchorInfo) {
        sent = info
    }

    companion object {
        /**
         * Kept in the companion so tests can read it without the shadow instance; it holds the
         * last info until a later update replaces it.
         */
        var sent: CursorAnchorInfo? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, shadows = [ActiveInputMethodManager::class])
class TextInputTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun cursorAnchorInfoCarriesSelectionComposingTextAndMarker() {
        // Density 1 with a 10 sp font makes one sp equal one pixel, so measured offsets are plain
        // pixel values.
        val layout = TextMeasurer(createFontFamilyResolver(activity), Density(1f), LayoutDirection.Ltr)
            .measure("hello world", TextStyle(fontSize = 10.sp))
        // The matrix lambda moves by 10,20; the expected translation checked below is this less
        // the top-left corner of cursorRect.
        val updater = CursorAnchorInfoUpdater({ it.translate(10f, 20f) }, ViewWrapper(View(activity))).apply {
            // The cursor is collapsed at 3 and the composition runs from 0 until 5, which covers
            // "hello".
            textFieldValue = TextFieldValue("hello world", TextRange(3), TextRange(0, 5))
            textLayout = layout
            offsetMapping = OffsetMapping.Identity
            visibleRect = Rect(0f, 0f, 1000f, 1000f)
            cursorRect = Rect(4f, 6f, 500f, 500f)
            showInsertionMarker = true
            includeComposingBounds = true
            needsUpdate = true
        }
        // Sends one info to the shadow and clears needsUpdate, as the last assertion of this block
        // checks.
        updater.update()

        val info = ActiveInputMethodManager.sent!!
        assertEquals(3, info.selectionStart)
        assertEquals("hello", info.composingText.toString())
        assertEquals(layout.getCursorRect(3).left, info.insertionMarkerHorizontal)
        // The marker at offset 3 lies inside the 0..1000 visible rect, so only the visible-region
        // flag is expected.
        assertEquals(CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION, info.insertionMarkerFlags)
        assertNotNull(info.getCharacterBounds(4))
        // The composing range ends before index 5, so only indices 0 to 4 carry character bounds;
        // index 5 is the space.
        assertNull(info.getCharacterBounds(5))
        val matrix = FloatArray(9).also { info.matrix.getValues(it) }
        // 10 less the cursor rect's left of 4 gives 6, and 20 less its top of 6 gives 14.
        assertEquals(listOf(6f, 14f), listOf(matrix[2], matrix[5]))
        assertFalse(updater.needsUpdate)

        // The placeholder takes no width and keeps the paint's line metrics.
        val paint = Paint().apply { textSize = 20f }
        val metrics = Paint.FontMetricsInt()
        assertEquals(0, PlaceholderSpan().getSize(paint, "x", 0, 1, metrics))
        assertEquals(paint.fontMetricsInt.descent, metrics.descent)
    }

    @Test
    fun editorContentLaysOutTextAndKeysEditIt() {
        // This is snapshot state, so a write from onValueChange recomposes the content with the
        // new value.
        var value by mutableStateOf(TextFieldValue("ab", TextRange(2)))
        lateinit var state: EditorState
        val focus = FocusRequester()
        activity.setContent {
            val scope = rememberCoroutineScope()
            state = remember { EditorState(value, true, ScrollState(0), ScrollState(0), scope) }
            val manager = remember { SelectionManager() }.also { it.state = state; it.value = value; it.onValueChange = { v -> value = v } }
            val undo = remember { UndoManager() }
            EditorTextContent(
                state, TextStyle.Default, 1, Int.MAX_VALUE, remember { ScrollerPosition(Orientation.Vertical) }, value,
                VisualTransformation.None, Modifier, Modifier,
                Modifier.KeyInputModifier(state, manager, value, false, true, OffsetMapping.Identity, undo, { value = it }, 0),
                Modifier.onGloballyPositioned { state.layoutCoordinates = it }.focusRequester(focus).focusable(),
                remember { BringIntoViewRequester() }, manager, true, false, {}, OffsetMapping.Identity, LocalDensity.current,
            )
        }
        // Idling runs the pending composition and layout, so textLayoutResult is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ab", state.textLayoutResult!!.layoutInput.text.text)

        state.mode = TextFieldState.Cursor // shows the cursor handle while keys are typed
        focus.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        // Starting from "ab" with the cursor at 2: C types "abc" with the cursor at 3, left moves
        // it to 2, and delete removes the b before the cursor, leaving "ac" with the cursor at 1.
        for (code in listOf(AndroidKeyEvent.KEYCODE_C, AndroidKeyEvent.KEYCODE_DPAD_LEFT, AndroidKeyEvent.KEYCODE_DEL)) {
            activity.dispatchKeyEvent(AndroidKeyEvent(AndroidKeyEvent.ACTION_DOWN, code))
            // Each key is settled before the next one, so each handler sees the value left by the
            // previous key.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(TextFieldValue("ac", TextRange(1)), value)
        assertEquals("ac", state.textLayoutResult!!.layoutInput.text.text)
    }
}
