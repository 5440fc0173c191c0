/*
 * Maps each typeface choice to a Compose FontFamily for the editor text.
 */
package editor.style

import androidx.compose.ui.text.font.FontFamily

/** The typeface family of the editor text. */
enum class EditorStyle(val fontFamily: FontFamily) {
    DEFAULT(FontFamily.Default),
    SERIF(FontFamily.Serif),
    MONOSPACE(FontFamily.Monospace),
}
