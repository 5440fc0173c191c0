package R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.asComposable
import ui.runOn

/** material3 buttons for callers that pass the composer themselves; only the defaults are taken. */
object w0_2 {
    /** A filled Button with [onClick] and [content]. */
    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = runOn(composer) { Button(onClick, modifier ?: Modifier, enabled || (default and 4) != 0, content = content.asComposable()) }

    /** An OutlinedButton with [onClick] and [content]. */
    @JvmStatic
    fun n(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = runOn(composer) { OutlinedButton(onClick, modifier ?: Modifier, enabled || (default and 4) != 0, content = content.asComposable()) }


}
