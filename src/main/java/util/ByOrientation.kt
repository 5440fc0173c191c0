/*
 * Chooses between two modifiers by the screen orientation read during composition.
 */
package util

import android.content.res.Configuration
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration

/** This modifier followed by [portrait], or by [landscape] while the screen is in landscape. */
fun Modifier.byOrientation(portrait: Modifier, landscape: Modifier): Modifier = composed {
    // Reading LocalConfiguration inside composed makes a rotation recompose the element and swap
    // the modifier.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The chosen modifier is appended after the receiver's own chain.
    then(if (isLandscape) landscape else portrait)
}
