/*
 * Building blocks for the app's simple lists: a one-line row with a tap and a long press, a text
 * button whose label comes from ComposeLambdaHolder, and a thin divider between rows.
 */
package lists

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.editor.ui.ComposeLambdaHolder
import ui.asComposable

/** One row of a list: [text], with a tap and a long press. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListItem(text: String, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and the padding comes after combinedClickable, so the 12
    // dp of vertical padding stays inside the touch target. Long text is cut to one line that ends
    // in an ellipsis.
    Text(
        text,
        modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(vertical = 12.dp),
        style = MaterialTheme.typography.bodyLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The button under a list that empties it. */
@Composable
fun ListItemButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The button's content is the shared textButtonLambda, turned into a composable by
    // asComposable.
    TextButton(onClick, modifier, content = ComposeLambdaHolder.textButtonLambda.asComposable())
}


/** The line between the rows of a list. */
@Composable
fun ListDivider() = HorizontalDivider(thickness = 0.5.dp)
