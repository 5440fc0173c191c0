package app.editor.ui

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A scoped composable body that captures nothing, shared through ComposeLambdaHolderTwo; its scope is not read. */
class SlotContentLambda private constructor(private val body: @Composable () -> Unit) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)

    companion object {
        /** The badge AnimatedBoxContent animates in while its state is set. */
        @JvmField
        val animatedVisibilitySlot = SlotContentLambda { Badge() }
    }
}
