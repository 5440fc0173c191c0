/*
 * Thin wrappers for drawing: a Coil image loaded asynchronously from a uri, and a plain background
 * modifier.
 */
package app.editor.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The picture at [uri], cropped to fill [modifier]'s bounds, optionally tinted by [colorFilter]. */
@Composable
fun UriImage(uri: Uri, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) {
    // Crop scales the image to cover the bounds on both axes and cuts off what overflows, keeping
    // the aspect ratio.
    AsyncImage(
        model = uri,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        colorFilter = colorFilter,
    )
}

/** A [color] backing behind the content, e.g. a title on its bar. */
fun Modifier.withColor(color: Color): Modifier = background(color)
