/*
 * Lets callers that supply a Composer and changed flags run activity-compose's
 * PredictiveBackHandler, wrapping it in a composable lambda that runOn executes.
 */
package progresshandling

import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import ui.runOn

/** Runs [PredictiveBackHandler] on [composer] in compiled form; bit 0 of [default] means `enabled` takes its default. */
fun ProgressHandler(enabled: Boolean, onBack: suspend (Flow<Any?>) -> Unit, composer: Composer, changed: Int, default: Int) {
    val body: @Composable () -> Unit = { PredictiveBackHandler(enabled || default and 1 != 0, onBack) }
    runOn(composer, changed, body)
}
