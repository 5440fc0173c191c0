/*
 * DialogText draws dialog titles and descriptions as material3 Text; the two differ only in their
 * typography style.
 */
package app.dialog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The texts of the app's dialogs. */
object DialogText {
    @Composable
    fun title(text: String, modifier: Modifier) = Text(text, modifier, style = MaterialTheme.typography.titleLarge)

    @Composable
    fun description(text: String, modifier: Modifier) = Text(text, modifier, style = MaterialTheme.typography.bodyMedium)
}
