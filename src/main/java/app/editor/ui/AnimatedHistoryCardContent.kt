/*
 * Wraps removableItem with a remove action that runs in the given scope. The action hides the card
 * by setting visible to false, waits index milliseconds, and then calls onRemoveRequest.
 */
package app.editor.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import components.removableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun AnimatedVisibilityScope.AnimatedHistoryCardContent(
    label: String,
    scope: CoroutineScope,
    index: Int,
    onRemoveRequest: () -> Unit,
    onRemoved: () -> Unit,
    visible: MutableState<Boolean>
) {
    // The lambda is rebuilt only when scope, index or onRemoveRequest changes.
    val animatedRemove: () -> Unit = remember(scope, index, onRemoveRequest) {
        {
            scope.launch {
                visible.value = false
                // The wait grows with position: index 3 waits 3 ms, which staggers removals.
                delay(index.toLong())
                onRemoveRequest()
            }
        }
    }

    removableItem(
        label,
        animatedRemove,
        onRemoved
    )
}
