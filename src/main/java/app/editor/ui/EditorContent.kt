/*
 * Builds the editor body as content for BoxWithConstraints, whose constraints size the text field.
 * EditorState drives the four fades, the current-line band, the line count and the field's height.
 * The field's onTextLayout writes the newest layout back into that state, closing the loop on the
 * next pass. EditorSettings switches line numbers, the line highlight and word wrap on or off.
 */
package app.editor.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.EditorSettings
import androidx.compose.ui.unit.Density
import app.editor.compose.LineNumbers

/**
 * Line numbers and text field share one vertically scrolling Row, so they scroll together. Top and
 * bottom fades show only when that direction can scroll and the editor is not disabled.
 */
fun editorContent(
    fadeColor: Color,
    editorState: EditorState,
    isDisabled: Boolean,
    settings: EditorSettings,
    textStyle: TextStyle,
    density: Density,
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val constraints = constraints
    val highlight = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
    Row(
        modifier = Modifier
            .topFadingEdge(editorState.canScrollUp.value && !isDisabled, fadeColor, 0.1f)
            .bottomFadingEdge(editorState.canScrollDown.value && !isDisabled, fadeColor, 0.1f)
            .verticalScroll(editorState.verticalScrollState)
            // The current line's band follows the cursor: its rect spans the line's height.
            .drawBehind {
                // The band spans the whole row width, including the line-number gutter. A cursor
                // line with top 120 and height 40 fills y 120 to 160.
                val line = editorState.cursorRect
                // Nothing is drawn while the setting is off. The colour is the primary colour at
                // 8% alpha.
                if (settings.highlightCurrentLine) drawRect(highlight, Offset(0f, line.top.toFloat()), Size(size.width, line.height.toFloat()))
            },
    ) {
        // The count comes from the last text layout. It is 1 before any layout exists.
        if (settings.lineNumbers) LineNumbers(
            settings.highlightCurrentLine,
            editorState.lineCount.value,
            textStyle.copy(
                color = if (isDisabled) {
                    // While disabled, the numbers take the text colour at 82% alpha instead of the
                    // theme's variant colour.
                    settings.textColor.copy(alpha = 0.82f)
                } else {
                    // While enabled, the numbers use the theme's onSurfaceVariant colour.
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            ),
        )
        // Stretch the field to the available height while its text is shorter
        val heightModifier = if (editorState.textHeight.value < constraints.maxHeight) {
            // constraints.maxHeight is in pixels, so density converts it to dp. For example, 2000
            // px at density 2.5 gives 800 dp.
            Modifier.height(with(density) { constraints.maxHeight.toDp() })
        } else {
            // Once the text is taller than the viewport, the field keeps its natural height and
            // the Row's vertical scroll moves it.
            Modifier
        }
        // Horizontal scrolling and side fades apply only with word wrap off. With wrap on, lines
        // break at the field width.
        val scrollModifier = if (!settings.wordWrap) {
            // The fades come before horizontalScroll, so they stay fixed at the viewport's sides
            // instead of scrolling with the text.
            Modifier
                .leftFadingEdge(editorState.canScrollLeft.value && !isDisabled, fadeColor, 0.1f)
                .rightFadingEdge(editorState.canScrollRight.value && !isDisabled, fadeColor, 0.1f)
                .horizontalScroll(editorState.horizontalScrollState)
        } else {
            // With wrap on, the field gets no horizontal scroll and no side fades.
            Modifier
        }
        // onTextLayout stores the layout in EditorState. The layout drives cursorRect, lineCount,
        // textHeight and, through them, the scroll syncs.
        BasicTextField(
            value = textFieldValue,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).then(heightModifier).then(scrollModifier),
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            onTextLayout = { editorState.textLayoutResult = it },
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            decorationBox = innerTextFieldDecoration(textFieldValue, textStyle, isDisabled, settings),
        )
    }
}
