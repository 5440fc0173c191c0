/*
 * Packages fixed composable bodies as plain function objects of the (scope, Composer, changed)
 * shape, so they can be passed wherever a scoped content lambda is expected. invoke drops the
 * scope and runs the body through runOn with the caller's composer and change flags. The
 * constructor is private, so the companion's instances are the only ones. They are exposed as
 * static fields and may draw on each other's holders, as the history item does through
 * ComposeLambdaHolder.
 */
package app.editor.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material3.Badge
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldator.txteditor.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ui.asComposable
import ui.runOn

/** A scoped composable body that captures nothing, shared through ComposeLambdaHolder and AnimatedVisibilityLambdaHolder; its scope is not read. */
class SlotContentLambda private constructor(private val body: @Composable () -> Unit) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runOn(composer, changed, body)

    companion object {
        /** The badge AnimatedBoxContent animates in while showBadge is true. */
        @JvmField
        val animatedVisibilitySlot = SlotContentLambda { Badge() }

        /** The item the empty history list shows: a card with the empty message. */
        @JvmField
        val itemSlot = SlotContentLambda { ElevatedCard(Modifier.fillMaxWidth(), content = ComposeLambdaHolder.elevatedCardLambda.asComposable()) }

        /** The content of that card. */
        @JvmField
        val elevatedCardSlot = SlotContentLambda { Text(stringResource(R.string.history_empty), Modifier.padding(16.dp)) }

        /** The label of the button that clears the history. */
        @JvmField
        val textButtonSlot = SlotContentLambda {
            // No content description is given because the text next to the icon already labels the
            // button.
            Icon(Icons.Rounded.DeleteSweep, contentDescription = null)
            Text(stringResource(R.string.clear_history), Modifier.padding(start = 8.dp))
        }

    }
}
