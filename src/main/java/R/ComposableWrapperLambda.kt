package R

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds every argument of a single ListItem call so that call can be replayed later. The composer
 * is the only value supplied fresh at each invocation.
 */
class ComposableWrapperLambda(
    val modifier: Modifier,
    val leadingContent: Function2<Composer, Int, Unit>,
    val trailingContent: Function2<Composer, Int, Unit>,
    val background: Function2<Composer, Int, Unit>,
    val content: Function2<Composer, Int, Unit>,
    val flags: Int,
    val color1: Long,
    val color2: Long,
    val textStyle: WindowInsets,
    val onClick: Function3<Any?, Composer, Int, Unit>,
    val changed: Int,
    val changed2: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The captured changed value has its lowest bit set by "or 1": 4 becomes 5, and an odd value
     * stays as it is. changed2 passes through untouched.
     */
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Re-invokes the wrapped composable with the captured arguments and forced-change flag
        ListItem(
            this@ComposableWrapperLambda.modifier,
            this@ComposableWrapperLambda.leadingContent,
            this@ComposableWrapperLambda.trailingContent,
            this@ComposableWrapperLambda.background,
            this@ComposableWrapperLambda.content,
            this@ComposableWrapperLambda.flags,
            this@ComposableWrapperLambda.color1,
            this@ComposableWrapperLambda.color2,
            this@ComposableWrapperLambda.textStyle,
            this@ComposableWrapperLambda.onClick,
            composer,
            updateChangedFlags(this@ComposableWrapperLambda.changed or 1),
            this@ComposableWrapperLambda.changed2
        )
    }
}
