package B

import androidx.compose.foundation.lazy.LazyListScope
import ui.asComposable

// Lazy-list parts under the names the shrunk code gives them.

/** The content builder of a lazy list. */
typealias i_2 = LazyListScope

/** One run of list items: the key and content type of each index, and the composable of each item. */
class f_2(val key: (Int) -> Any?, val type: (Int) -> Any?, val item: Any)

/** The runs of items of a lazy list. */
val LazyListScope.c: LazyListIntervals get() = LazyListIntervals(this)

class LazyListIntervals(private val scope: LazyListScope) {
    /** Adds [size] items of [interval]. */
    fun c(size: Int, interval: f_2) = scope.items(size, { interval.key(it)!! }, interval.type, interval.item.asComposable())

}
