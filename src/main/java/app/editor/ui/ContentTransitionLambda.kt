/*
 * Returns a content lambda for an AnimatedContent scope: when its Boolean is true it shows the
 * selected tab's content in the given text style, otherwise an empty spacer.
 */
package app.editor.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.editor.compose.TabContent

fun contentTransition(
    selectedTab: Int,
    textStyle: TextStyle,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { show ->
    if (show) {
        TabContent(selectedTab = selectedTab, textStyle = textStyle)
    } else {
        // The spacer takes only its 16 dp padding on each side, leaving a blank block where the
        // tab content would be.
        Spacer(modifier = Modifier.padding(16.dp))
    }
}
