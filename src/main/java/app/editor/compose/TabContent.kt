package app.editor.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The line-number column for [selectedTab] lines, what the editor shows beside the text while line numbers are on. */
@Composable
fun TabContent(selectedTab: Int, textStyle: TextStyle) = LineNumbers(false, selectedTab, textStyle)
