/*
 * Holds small shared pieces of the settings screen: a modifier that styles a group as a card, two
 * link rows, a scroll-down arrow icon and two text-only button labels.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldator.txteditor.R

// Width-limited, shadowed surface card shared by the settings groups
fun Modifier.settingsGroupContainer(): Modifier = composed {
    // The shadow is applied before the background and clip, and all three use SettingsGroupShape.
    // composed lets the modifier read MaterialTheme colours.
    this
        .widthIn(max = SettingsGroupMaxWidth)
        .shadow(1.dp, SettingsGroupShape)
        .background(MaterialTheme.colorScheme.surface, SettingsGroupShape)
        .clip(SettingsGroupShape)
}

@Composable
fun SettingsLinks() {
    // Each link row takes its title from string resources and its target from a fixed url.
    LinkSettingItem(
        title = stringResource(R.string.settings_rate),
        url = "https://play.google.com/store/apps/details?id=com.beldator.txteditor"
    )
    LinkSettingItem(
        title = stringResource(R.string.settings_privacy),
        url = "https://developer.example/apps/TxTEditor/privacy"
    )
}

@Composable
fun ScrollDownMarker() {
    // The contentDescription is a fixed string rather than a string resource.
    Icon(
        imageVector = Icons.Rounded.KeyboardArrowDown,
        contentDescription = "Scroll down marker"
    )
}

@Composable
fun SettingsOutlinedButton() {
    Text(text = stringResource(R.string.settings_outlined_button))
}

@Composable
fun SettingsButton() {
    Text(text = stringResource(R.string.settings_button))
}
