package eventhandling

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [BackHandler] on [composer] in compiled form; bit 0 of [default] means `enabled` takes its default. */
@Suppress("UNCHECKED_CAST")
fun EventHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) {
    val body: @Composable () -> Unit = { BackHandler(enabled || default and 1 != 0, onBack) }
    (body as (Composer, Int) -> Unit)(composer, changed)
}
