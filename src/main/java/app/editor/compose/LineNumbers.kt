/*
 * LineNumbers draws the numbers as one Text of lines joined by newlines, in the editor's own
 * style. Each number therefore gets the same height as its line of text, and end alignment lines
 * up numbers of different widths. A lineCount of 3 gives 1, 2 and 3 on three lines, while 0 or
 * less gives an empty text.
 */
package app.editor.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The numbers 1 to [lineCount] beside the text, one per line: one text in the editor's [textStyle], so
 * each number has its line's height at any size and line height. The current line's band
 * ([highlightCurrentLine]) is drawn by the row that holds the numbers and the text (editorContent).
 */
@Composable
fun LineNumbers(highlightCurrentLine: Boolean, lineCount: Int, textStyle: TextStyle, modifier: Modifier = Modifier) {
    Text((1..lineCount).joinToString("\n"), modifier.padding(horizontal = 6.dp), style = textStyle.copy(textAlign = TextAlign.End))
}
