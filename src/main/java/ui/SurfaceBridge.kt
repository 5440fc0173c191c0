@file:JvmName("SurfaceBridge")

package ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3 Surface under a name Java can call: colours are packed Color values, elevations in dp. */
@Composable
fun Surface(
    modifier: Modifier? = Modifier,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: Any,
) = androidx.compose.material3.Surface(
    modifier ?: Modifier,
    shape,
    Color(color.toULong()),
    Color(contentColor.toULong()),
    tonalElevation.dp,
    shadowElevation.dp,
    border,
    content.asComposable(),
)
