/*
 * Lets a lazy list add one item only when a condition holds, turning its untyped content into a
 * composable.
 */
package components

import androidx.compose.foundation.lazy.LazyListScope
import ui.asComposable

/** Adds one item with [content] when [condition] holds. */
fun LazyListScope.listItemIf(condition: Boolean, content: Any) {
    if (condition) item(content = content.asComposable())
}
