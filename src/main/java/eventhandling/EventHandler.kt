/*
 * Lets callers that hold a Composer and changed flags run activity-compose's BackHandler, wrapping
 * it in a composable lambda that runOn executes.
 */
package eventhandling

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ui.runOn

/** Runs [BackHandler] on [composer] in compiled form; bit 0 of [default] means `enabled` takes its default. */
fun EventHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) {
    val body: @Composable () -> Unit = { BackHandler(enabled || default and 1 != 0, onBack) }
    runOn(composer, changed, body)
}
