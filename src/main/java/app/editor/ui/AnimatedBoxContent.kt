/*
 * Stacks a themed icon and a small badge in one Box, and shows or hides only the badge through
 * AnimatedVisibility driven by showBadge.
 */
package app.editor.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Draws an icon with a badge that animates in while showBadge is true.
 */
@Composable
fun AnimatedBoxContent(icon: ImageVector, showBadge: Boolean) {

    // Box layers its children, so the badge is drawn on top of the icon rather than next to it.
    Box {
        // A null contentDescription means accessibility services announce nothing for this icon.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onSurface,
        )
        // The 2dp right and 2dp up offset pushes the badge just past the top end corner; it fades
        // and scales in together, and once the exit finishes it is removed from the layout.
        AnimatedVisibility(
            visible = showBadge,
            modifier = Modifier.align(Alignment.TopEnd).offset(x = 2.dp, y = (-2).dp),
            enter = fadeIn() + scaleIn(),
            exit = scaleOut() + fadeOut(),
        ) {
            // Indicator in the top end corner while showBadge is set
            Badge()
        }
    }
}
