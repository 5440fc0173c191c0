/*
 * EditorAction and EditorDialog are sealed, so a when over them must handle every object declared
 * here. SaveAndOpenSharedText instead joins the view model's EditorEvent type.
 */
package app.editor.actions

import com.beldator.txteditor.editor_feature.presentation.editor.EditorEvent

/** An action of the editor's toolbar. */
sealed interface EditorAction

/**
 * Toolbar actions carry no data, so each is a single object compared by identity.
 */
data object ActionSearchToggle : EditorAction
data object ActionReplaceToggle : EditorAction
data object ActionOpenLast : EditorAction
data object ActionNewFile : EditorAction
data object ActionShowSaveDialog : EditorAction

/** A confirmation the editor asks before unsaved changes are dropped. */
sealed interface EditorDialog

/** Asks before the open file is read again from disk over unsaved changes. */
data object OpenFileDialog : EditorDialog

/** Asks before the open sheet (a picked or recent file) replaces unsaved changes. */
data object OpenSheetDialog : EditorDialog

/** Asks before a new file replaces unsaved changes. */
data object NewFileDialog : EditorDialog

/** Shared text to open after the current file is saved. */
data class SaveAndOpenSharedText(val text: String) : EditorEvent
