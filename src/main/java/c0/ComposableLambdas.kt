package c0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda that is not remembered, under the name the shrunk code gives it; a [block]
 * that already is one is used as it is.
 */
fun a_2(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)
