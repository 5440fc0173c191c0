/*
 * EditorSettings holds the editor's appearance and behavior as one immutable value, whose
 * constructor defaults stand in until the settings store answers.
 */
package app.editor

import androidx.compose.ui.graphics.Color
import app.mode.EditorMode
import editor.style.EditorStyle

/**
 * What the editor shows and how it behaves, read from the settings store; every field has a
 * default, used until the store answers.
 */
data class EditorSettings(
    val textSize: Int = 16,
    val lineNumbers: Boolean = true,
    val wordWrap: Boolean = true,
    val autoIndent: Boolean = false,
    val autoComplete: Boolean = false,
    val lineHeight: Float = 1.2f,
    val bold: Boolean = false,
    val italic: Boolean = false,
    val highlightCurrentLine: Boolean = false,
    val autoSave: Boolean = false,
    val mode: EditorMode = EditorMode.EDIT,
    val style: EditorStyle = EditorStyle.DEFAULT,
    val textColor: Color = Color.White,
    val textShadow: Boolean = false,
) {
    /**
     * Derived from mode, so it follows any change of mode and cannot disagree with it.
     */
    val readOnly: Boolean get() = mode == EditorMode.READ

    companion object {
        /**
         * One shared all-defaults instance; as a data class, any settings built with the same
         * values compare equal to it.
         */
        val Default = EditorSettings()
    }
}
