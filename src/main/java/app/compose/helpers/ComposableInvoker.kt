/*
 * Wraps one stored call as a (Composer, Int) function. Variant 0 re-invokes EventHandler with
 * onBack as a plain callback; any other variant re-invokes ProgressHandler with onBack as a
 * suspend flow handler.
 */
package app.compose.helpers

import androidx.compose.runtime.Composer
import eventhandling.EventHandler
import kotlinx.coroutines.flow.Flow
import progresshandling.ProgressHandler

class ComposableInvoker(
    private val enabled: Boolean,
    private val onBack: Function<*>,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * changedFlags is ignored, and changed = 6 is passed on as 7. Variant must match onBack's real
     * function type, or the call fails.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Re-runs the stored call with the lowest change bit forced on
        when (variant) {
            0 -> EventHandler(enabled, onBack as () -> Unit, composer, changed or 1, defaults)
            else -> ProgressHandler(enabled, onBack as suspend (Flow<Any?>) -> Unit, composer, changed or 1, defaults)
        }
    }
}
