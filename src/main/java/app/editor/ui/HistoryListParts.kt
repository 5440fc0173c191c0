/*
 * Adapts the history list's footer, items and empty state to lambdas built elsewhere. Each item
 * lambda maps the whole entries list again on every call, and casting each entry to Any makes a
 * null entry fail. The key provider is an alias of ListItemLambda.
 */
package app.editor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel

/** The key of each history item. */
typealias ItemKeyProvider = ListItemLambda

/** The footer of the history list: ComposeContentLambda of [kind] (0, the clear button). */
fun HistoryFooter(viewModel: HistoryViewModel, kind: Int, onExtra: () -> Unit): @Composable LazyItemScope.() -> Unit =
    { ComposeContentLambda(viewModel, kind, onExtra)(this) }

/** One history entry of [entries] by its index (ImageItemContent of [kind]). */
fun HistoryItemContent(
    entries: List<Any?>,
    viewModel: HistoryViewModel,
    onEntry: (Any?) -> Unit,
    onExtra: () -> Unit,
    kind: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index -> ImageItemContent(kind, entries.map { it as Any }, onEntry, viewModel, onExtra, index) }

/** What the history list shows while it is empty (ComposeLambdaHolder's item: a card with the message). */
object EmptyListLambda {
    /**
     * A getter, so every read returns ComposeLambdaHolder.itemLambda afresh rather than a copy
     * stored here.
     */
    val content: Any get() = ComposeLambdaHolder.itemLambda
}
