/*
 * Picks the content for the add-custom-image option by kind. The two shared instances cover a text
 * label for an outlined button and a centred add icon for an elevated card.
 */
package app.settings.background

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.beldator.txteditor.R

class SettingsOptionContent(
    val kind: Int
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Only kind 0 gives the label, and any other value draws the icon.
        if (kind == 0) {
            // Label of the outlined button
            Text(stringResource(R.string.add_custom_image))
        } else {
            // Content of the card that adds a custom image
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The content description is a fixed English string, not a string resource.
                Icon(Icons.Rounded.Add, "Add custom background image")
            }
        }
    }

    /**
     * These two fixed instances are the only values created here. Callers pick one by name instead
     * of passing a raw kind number.
     */
    companion object {
        @JvmField
        val OutlinedButtonLabel = SettingsOptionContent(0)

        @JvmField
        val ElevatedCardContent = SettingsOptionContent(1)
    }
}
