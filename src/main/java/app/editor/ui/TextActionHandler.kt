/*
 * A no-argument callback object that runs one editor action and then onDone; any kind other than 0
 * copies, not only 1.
 */
package app.editor.ui

import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

/** Kind 0 shares the editor's text, kind 1 copies it to the clipboard; then [onDone] runs. */
class TextActionHandler(
    private val viewModel: EditorViewModel,
    private val onDone: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.shareText() else viewModel.copyText()
        onDone()
    }
}
