package ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds every argument of a single Scaffold call so that call can be replayed later. The composer
 * is the only value supplied fresh at each invocation.
 */
class ComposableWrapperLambda(
    val modifier: Modifier,
    val topBar: Function2<Composer, Int, Unit>,
    val bottomBar: Function2<Composer, Int, Unit>,
    val snackbarHost: Function2<Composer, Int, Unit>,
    val floatingActionButton: Function2<Composer, Int, Unit>,
    val floatingActionButtonPosition: Int,
    val containerColor: Long,
    val contentColor: Long,
    val contentWindowInsets: WindowInsets,
    val content: Function3<Any?, Composer, Int, Unit>,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The captured changed value has its lowest bit set by "or 1": 4 becomes 5, and an odd value
     * stays as it is. default passes through untouched.
     */
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Re-invokes the wrapped composable with the captured arguments and forced-change flag
        Scaffold(
            this@ComposableWrapperLambda.modifier,
            this@ComposableWrapperLambda.topBar,
            this@ComposableWrapperLambda.bottomBar,
            this@ComposableWrapperLambda.snackbarHost,
            this@ComposableWrapperLambda.floatingActionButton,
            this@ComposableWrapperLambda.floatingActionButtonPosition,
            this@ComposableWrapperLambda.containerColor,
            this@ComposableWrapperLambda.contentColor,
            this@ComposableWrapperLambda.contentWindowInsets,
            this@ComposableWrapperLambda.content,
            composer,
            updateChangedFlags(this@ComposableWrapperLambda.changed or 1),
            this@ComposableWrapperLambda.default
        )
    }
}
