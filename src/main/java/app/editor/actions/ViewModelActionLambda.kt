/*
 * ViewModelActionLambda is a plain function object: it clears the history only for kind 2, and
 * calls onDone every time, whatever the kind.
 */
package app.editor.actions

import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel

/** A history action: kind 2 clears the history. [onDone] runs after it. */
class ViewModelActionLambda(
    private val viewModel: HistoryViewModel,
    private val kind: Int,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (kind == 2) viewModel.clear()
        onDone()
    }
}
