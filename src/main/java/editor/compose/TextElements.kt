/*
 * Gives each text role one composable, in the titleLarge, titleSmall or bodyMedium style of the
 * nearest MaterialTheme.
 */
package editor.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Text in three roles, each in its theme style: a title, a subtitle and body text. */
object TextElements {
    /**
     * The style is read from the theme at composition, so a change of theme restyles every title.
     */
    @Composable
    fun Title(text: String, modifier: Modifier = Modifier) = Text(text, modifier, style = MaterialTheme.typography.titleLarge)

    @Composable
    fun Subtitle(text: String, modifier: Modifier = Modifier) = Text(text, modifier, style = MaterialTheme.typography.titleSmall)

    @Composable
    fun Body(text: String, modifier: Modifier = Modifier) = Text(text, modifier, style = MaterialTheme.typography.bodyMedium)
}
