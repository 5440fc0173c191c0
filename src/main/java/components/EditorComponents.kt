/*
 * Draws the editor's background layers inside one Box, from back to front: the packed colour fill,
 * then the picture chosen by the BackgroundImage settings, cropped to the box and recoloured by
 * the matrix from adjustments, then the overlay brush, then the caller's content. adjustments
 * combines a saturation matrix with a per-channel scale and offset.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel

/**
 * [content] over the chosen background picture, adjusted by its brightness, contrast, saturation
 * and temperature, with [overlay] painted between them; [color] (a packed Color value) fills the
 * box first.
 */
@Composable
fun BackgroundImage(
    background: BackgroundImage,
    color: Long,
    overlay: Brush,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The Long is read as the raw bits of a Color, so callers must pass a packed Color value, not
    // an ARGB int.
    Box(modifier.background(Color(color.toULong()))) {
        val data = when (val model = background.model) {
            is ImageModel.UriImage -> model.uri
            is ImageModel.AssetImage -> "file:///android_asset/" + model.path
            ImageModel.NoImage -> null
        }
        // With NoImage no picture is drawn, so the overlay lies directly on the colour fill.
        if (data != null) {
            AsyncImage(
                model = data,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(adjustments(background)),
            )
        }
        Box(Modifier.matchParentSize().background(overlay))
        content()
    }
}

/** The colour matrix of the image's adjustments; 1, 1, 1 and 0 leave the picture as it is. */
fun adjustments(background: BackgroundImage): ColorMatrix {
    val matrix = ColorMatrix().apply { setToSaturation(background.saturation) }
    // Example: brightness 1.2 and contrast 1.5 give scale 1.8 and shift 128 × (1 − 1.5) × 1.2 =
    // −76.8, so a channel at 128 becomes 230.4 − 76.8 = 153.6, which is 128 × 1.2: only brightness
    // moves the middle.
    val scale = background.brightness * background.contrast
    // Contrast stretches the channels around their middle (128), brightness scales them.
    val shift = 128f * (1 - background.contrast) * background.brightness
    // A warm temperature adds red and takes blue, a cool one the reverse.
    val warmth = 30f * background.temperature
    // With temperature 0.5, the red offset gains 15 and the blue offset loses 15, on top of the
    // shared shift.
    matrix.timesAssign(
        ColorMatrix(
            floatArrayOf(
                scale, 0f, 0f, 0f, shift + warmth,
                0f, scale, 0f, 0f, shift,
                0f, 0f, scale, 0f, shift - warmth,
                0f, 0f, 0f, 1f, 0f,
            )
        )
    )
    return matrix
}
