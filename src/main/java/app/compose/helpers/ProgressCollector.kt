/*
 * Runs a progress block only while the gate is enabled, then checks that the block drained the
 * progress flow.
 */
package app.compose.helpers

import androidx.activity.OnBackPressedCallback as FlagState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import progress.ProgressSource

class ProgressCollector(
    private val gate: FlagState,
    private val block: suspend (Flow<Any?>) -> Unit,
    private val progressSource: ProgressSource,
) {
    suspend fun collect() {
        // A disabled gate skips the block entirely, so no check is made.
        if (!gate.isEnabled) return

        val collected = Ref.BooleanRef()
        val progress = progressSource.flow.consumeAsFlow()
        // onCompletion sets the flag once collection ends; a block that never collects leaves it
        // false.
        block(progress.onCompletion { collected.element = true })

        if (!collected.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
