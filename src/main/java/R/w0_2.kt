package R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 buttons for callers that pass the composer themselves; only the defaults are taken. */
object w0_2 {
    /** A filled Button with [onClick] and [content]. */
    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = runOn(composer) { Button(onClick, modifier ?: Modifier, enabled || (default and 4) != 0, content = content.asContent()) }

    /** An OutlinedButton with [onClick] and [content]. */
    @JvmStatic
    fun n(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = runOn(composer) { OutlinedButton(onClick, modifier ?: Modifier, enabled || (default and 4) != 0, content = content.asContent()) }

    /** Cast without Kotlin's arity check: a composable lambda of Compose's runtime also implements the shorter FunctionN types. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asContent(): T = this as T

    @Suppress("UNCHECKED_CAST")
    private fun runOn(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, 0)
}
