/*
 * Checks that EditorViewModel.setText applies auto-indent and auto-complete only when
 * EditorSettings turns them on, and only for single typed characters. Each step feeds the previous
 * text plus one character, with the caret after it.
 */
package com.beldator.txteditor.editor_feature.presentation.editor

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.editor.EditorSettings
import app.wiring.AppComponent
import app.wiring.SwitchingProvider
import com.beldator.txteditor.TXTEditorApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypingAidsTest {
    private val app = ApplicationProvider.getApplicationContext<TXTEditorApp>()
    private val viewModel = SwitchingProvider(app.generatedComponent() as AppComponent, 2, 1).get() as EditorViewModel

    private fun type(text: String, cursor: Int): TextFieldValue {
        viewModel.setText(TextFieldValue(text, TextRange(cursor)))
        return viewModel.textFieldValue
    }

    @Test
    fun autoIndentAndAutoCompleteHelpOnlyWhenOn() {
        viewModel.uiState.value = EditorSettings(autoIndent = true, autoComplete = true)
        type("\tif x", 5)
        // After "\tif x", a newline at caret 6 copies the line's leading tab, which puts the caret
        // at 7.
        assertEquals(TextFieldValue("\tif x\n\t", TextRange(7)), type("\tif x\n", 6))
        // "(" at caret 8 gains a closing ")" while the caret stays at 8, between the two brackets.
        assertEquals(TextFieldValue("\tif x\n\t()", TextRange(8)), type("\tif x\n\t(", 8))
        // A paste of several characters gets no help.
        assertEquals("\tif x\n\t()[[", type("\tif x\n\t()[[", 11).text)

        viewModel.uiState.value = EditorSettings()
        type("a", 1)
        // With the default settings the newline stays bare and the bracket stays unclosed.
        assertEquals(TextFieldValue("a\n", TextRange(2)), type("a\n", 2))
        assertEquals("a\n(", type("a\n(", 3).text)
    }
}
