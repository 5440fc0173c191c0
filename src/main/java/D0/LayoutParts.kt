package D0

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

// Layout parts under the names the shrunk code gives them.

typealias L_2 = Measurable
typealias W_2 = Placeable.PlacementScope
typealias X_2 = Placeable
typealias h0_2 = SubcomposeMeasureScope

/** The content type of every item of a list: none. */
class Z_2(kind: Int, items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** Composes [content] under [slotId] and gives its measurables. */
fun SubcomposeMeasureScope.P(slotId: Any?, content: @Composable () -> Unit) = subcompose(slotId, content)

/** Measures with [constraints]. */
fun Measurable.c(constraints: Constraints) = measure(constraints)

/** The height of the placeable. */
val Placeable.x get() = height
