package components

import androidx.compose.foundation.lazy.LazyListScope

/** Adds one item with [content] when [condition] holds. */
fun LazyListScope.listItemIf(condition: Boolean, content: Any) {
    if (condition) item(content = content.composable())
}

/** Cast without Kotlin's arity check: a composable lambda of Compose's runtime also implements the shorter FunctionN types. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
