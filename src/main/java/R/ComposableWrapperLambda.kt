package R

import A.K0_2
import U.d_2
import U.n_2
import g0.r_2
import kotlin.jvm.internal.Lambda

/**
 * Holds every argument of a single ListItem call so that call can be replayed later. The composer
 * is the only value supplied fresh at each invocation.
 */
class ComposableWrapperLambda(
    val modifier: r_2,
    val leadingContent: Function2<n_2, Int, Unit>,
    val trailingContent: Function2<n_2, Int, Unit>,
    val background: Function2<n_2, Int, Unit>,
    val content: Function2<n_2, Int, Unit>,
    val flags: Int,
    val color1: Long,
    val color2: Long,
    val textStyle: K0_2,
    val onClick: Function3<Any?, n_2, Int, Unit>,
    val changed: Int,
    val changed2: Int
) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {
    /**
     * The captured changed value has its lowest bit set by "or 1": 4 becomes 5, and an odd value
     * stays as it is. changed2 passes through untouched.
     */
    override operator fun invoke(
        composer: n_2,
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
            d_2.c0(this@ComposableWrapperLambda.changed or 1),
            this@ComposableWrapperLambda.changed2
        )
    }
}
