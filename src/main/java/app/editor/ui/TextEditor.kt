/*
 * Builds the editor text field from a value, the stored editor settings and a few flags. Its
 * internal EditorState is kept in step through launched effects. The state is created once. New
 * values reach it through an effect keyed on the value, scrolling follows the cursor through an
 * effect keyed on its rectangle, and a change of read-only mode restarts a third effect. The
 * second overload unpacks default bits and a packed colour, then calls the first.
 */
package app.editor.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.editor.EditorSettings
import kotlinx.coroutines.CoroutineScope
import ui.runOn

/**
 * The text editor: the text field with its line numbers, styled by [settings]. With
 * [hasBackgroundImage] the text takes the image's text colour; the fading edges take [fadeColor].
 */
@Composable
fun TextEditor(
    value: TextFieldValue,
    settings: EditorSettings,
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    hasBackgroundImage: Boolean,
    fadeColor: Color = MaterialTheme.colorScheme.surface,
    onValueChange: (TextFieldValue) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the first value and one pair of scroll states live for the whole
    // composition; later values must arrive through the effect keyed on value below.
    val editorState = remember { EditorState(value, false, ScrollState(0), ScrollState(0), scope) }
    // Line height is the font size times the multiplier, e.g. 16 × 1.5 = 24sp. The stored text
    // colour and shadow apply only over a background image; otherwise the theme's onSurface colour
    // is used with no shadow.
    val textStyle = TextStyle(
        color = if (hasBackgroundImage) settings.textColor else MaterialTheme.colorScheme.onSurface,
        fontSize = settings.textSize.sp,
        lineHeight = (settings.textSize * settings.lineHeight).sp,
        fontWeight = if (settings.bold) FontWeight.Bold else FontWeight.Normal,
        fontStyle = if (settings.italic) FontStyle.Italic else FontStyle.Normal,
        fontFamily = settings.style.fontFamily,
        shadow = if (hasBackgroundImage && settings.textShadow) Shadow(Color.Black.copy(alpha = 0.6f), Offset(2f, 2f), 4f) else null,
    )
    // Restarts whenever readOnly changes, cancelling the run before it.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(settings.readOnly, block = VisibilityCoroutine(editorState, settings, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(value) { TextFieldValueUpdater(editorState, value)(this) }
    // Keeps the cursor in view after each edit or move.
    LaunchedEffect(editorState.cursorRect) {
        VerticalScrollSync(editorState)(this)
        // Horizontal following runs only without word wrap, since wrapped lines never run past the
        // width.
        if (!settings.wordWrap) HorizontalScrollSync(editorState)(this)
    }
    val density = LocalDensity.current
    // The field takes input only when it is neither disabled nor read only.
    BoxWithConstraints(
        modifier,
        content = editorContent(fadeColor, editorState, isDisabled, settings, textStyle, density, value, onValueChange, !isDisabled && !settings.readOnly),
    )
}

/**
 * [TextEditor] for callers that pass the composer themselves: [fadeColor] is a packed Color value,
 * and bits 3 and 5 of [default] give isDisabled and fadeColor their defaults.
 */
fun TextEditor(
    value: TextFieldValue,
    settings: EditorSettings,
    modifier: Modifier,
    isDisabled: Boolean,
    hasBackgroundImage: Boolean,
    fadeColor: Long,
    onValueChange: (TextFieldValue) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Bit 8 set means isDisabled was not supplied, so disabled falls back to false; e.g. default =
    // 40 (8 + 32) gives disabled false and the theme's fade colour.
    val disabled = isDisabled && (default and 8) == 0
    val body: @Composable () -> Unit = {
        if ((default and 32) != 0) {
            TextEditor(value, settings, modifier, disabled, hasBackgroundImage, onValueChange = onValueChange)
        } else {
            // Color's value is a packed ULong; the Long's bits are reinterpreted unchanged.
            TextEditor(value, settings, modifier, disabled, hasBackgroundImage, Color(fadeColor.toULong()), onValueChange)
        }
    }
    runOn(composer, body = body)
}
