/*
 * Turns the bottom bar's actions into view model calls. Search and replace only ever open their
 * bars. Opening the last file or a new file asks through a dialog while there are unsaved changes.
 * Save writes through the view model with a SaveFileAction callback, or closes the editor when
 * nothing has changed.
 */
package app.editor.ui

import ads.AdManager
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.editor.actions.ActionNewFile
import app.editor.actions.ActionOpenLast
import app.editor.actions.ActionReplaceToggle
import app.editor.actions.ActionSearchToggle
import app.editor.actions.ActionShowSaveDialog
import app.editor.actions.EditorAction
import app.editor.actions.NewFileDialog
import app.editor.actions.OpenFileDialog
import app.editor.actions.writeCurrentText
import app.editor.actions.saveFileContent
import app.editor.screen.SaveFileAction
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As an (EditorAction) -> Unit it can be passed straight to EditorBase as its onAction.
 */
class EditorActionHandler(
    val navigator: AdManager,
    val onSearchToggle: (Boolean) -> Unit,
    val onReplaceToggle: (Boolean) -> Unit,
    val dialogState: State<Boolean>,
    val viewModel: EditorViewModel,
) : (EditorAction) -> Unit {
    override fun invoke(action: EditorAction) {
        when (action) {
            ActionSearchToggle -> {
                // Always passes true, so this button opens the search bar and never closes it.
                onSearchToggle(true)
            }
            ActionReplaceToggle -> {
                onReplaceToggle(true)
            }
            // When isModified() is true, a dialog is shown. Otherwise the last file opens directly.
            ActionOpenLast -> {
                // isModified is checked on every press, so an edit made since the last press is
                // noticed.
                if (viewModel.isModified()) viewModel.dialogs.show(OpenFileDialog)
                else viewModel.loadLastFile()
            }
            ActionNewFile -> {
                if (viewModel.isModified()) viewModel.dialogs.show(NewFileDialog)
                else viewModel.newFile()
            }
            ActionShowSaveDialog -> {
                // The callback is stored on the view model before any write starts.
                val callback = SaveFileAction(navigator, viewModel, dialogState, 1)
                if (viewModel.isModified()) {
                    viewModel.callback = callback
                    // With no file Uri, writeFile(null) is called. Otherwise content loads on the
                    // IO dispatcher, then writeFileContent runs, with saveContent passed in for it
                    // to call.
                    if (viewModel.fileUri == null) {
                        viewModel.writeFile(null)
                    } else {
                        // The text that writeCurrentText supplies flows into writeFileContent,
                        // whose block passes it on to saveFileContent.
                        val saveContent: suspend (String) -> Unit = { viewModel.saveFileContent(it) }
                        val writeContent: suspend (String) -> Unit = { viewModel.writeFileContent { saveContent(it) } }
                        // The write runs on the IO dispatcher, off the main thread, inside
                        // viewModelScope.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.writeCurrentText(writeContent)
                        }
                    }
                } else {
                    // When isModified() is false, the editor closes instead of saving.
                    viewModel.viewModelScope.launch {
                        // Launched in viewModelScope, so the call is cancelled if the view model
                        // is cleared.
                        viewModel.closeEditor()
                    }
                }
            }
        }
    }
}
