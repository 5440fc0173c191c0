/*
 * Lays out children in a full-width row of fixed height, centering them vertically while the
 * caller's arrangement decides horizontal placement.
 */
package editor.format

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The caller's modifier is chained after the fixed height and full width. ContentPadding comes
 * last, so it pads the children inside the row.
 */
@Composable
fun CenteredRow(
    height: Dp,
    modifier: Modifier,
    arrangement: Arrangement.Horizontal,
    content: @Composable RowScope.() -> Unit
) = Row(
    Modifier
        .height(height)
        .fillMaxWidth()
        .then(modifier)
        .padding(horizontal = ContentPadding),
    horizontalArrangement = arrangement,
    verticalAlignment = Alignment.CenterVertically,
    content = content
)
