/*
 * LoadHistoryJob is a suspend function object that clears the history view model's stored history
 * when invoked; the scope and continuation play no part.
 */
package app.editor.actions

import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Empties the stored history of [viewModel]; its list follows the store. */
class LoadHistoryJob(private val viewModel: HistoryViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearStoredHistory()
}
