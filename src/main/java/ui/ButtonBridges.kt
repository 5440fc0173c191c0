package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 buttons for callers that pass the composer themselves; only the defaults are taken. */
object ButtonBridges {
    /** A filled Button with [onClick] and [content]. */
    @JvmStatic
    fun Button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = runOn(composer) { androidx.compose.material3.Button(onClick, modifier ?: Modifier, enabled || (default and 4) != 0, content = content.asComposable()) }

    /** An OutlinedButton with [onClick] and [content]. */
    @JvmStatic
    fun OutlinedButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = runOn(composer) { androidx.compose.material3.OutlinedButton(onClick, modifier ?: Modifier, enabled || (default and 4) != 0, content = content.asComposable()) }
}
