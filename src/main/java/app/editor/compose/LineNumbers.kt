package app.editor.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The numbers 1 to [lineCount] beside the text, one per line; [highlightCurrentLine] tints the column. */
@Composable
fun LineNumbers(highlightCurrentLine: Boolean, lineCount: Int, textStyle: TextStyle, modifier: Modifier = Modifier) {
    val tint = if (highlightCurrentLine) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f) else MaterialTheme.colorScheme.surface.copy(alpha = 0f)
    Column(modifier.background(tint).padding(horizontal = 6.dp)) {
        for (line in 1..lineCount) {
            Text(line.toString(), style = textStyle.copy(textAlign = TextAlign.End))
        }
    }
}
