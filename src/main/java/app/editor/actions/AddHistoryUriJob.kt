/*
 * AddHistoryUriJob is a suspend function object that records a uri in the history view model when
 * it is invoked; the scope it receives is not used.
 */
package app.editor.actions

import android.net.Uri
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

/** Adds [uri] to the history of [viewModel]; [completion] is unused (kept for its callers). */
class AddHistoryUriJob(
    private val viewModel: HistoryViewModel,
    private val uri: Uri,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addToHistory(uri)
}
