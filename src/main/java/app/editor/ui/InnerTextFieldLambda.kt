/*
 * Returns a decoration box for a basic text field that draws the field itself and, while the text
 * is empty, a placeholder string over it at the top start corner.
 */
package app.editor.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.EditorSettings
import com.beldator.txteditor.R

fun innerTextFieldDecoration(
    textFieldValue: TextFieldValue,
    textStyle: TextStyle,
    isDisabled: Boolean,
    settings: EditorSettings,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        innerTextField()
        // Drawn after the field inside the Box, so the placeholder lies on top of it and vanishes
        // as soon as any text is typed.
        if (textFieldValue.text.isEmpty()) {
            Text(
                text = stringResource(R.string.msg_placeholder),
                style = textStyle.copy(
                    color = if (isDisabled) {
                        // A disabled field uses the configured text color at 82 percent alpha; an
                        // enabled one uses the theme's onSurfaceVariant color.
                        settings.textColor.copy(alpha = 0.82f)
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                ),
            )
        }
    }
}
