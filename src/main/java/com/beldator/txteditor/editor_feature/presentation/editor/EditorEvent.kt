package com.beldator.txteditor.editor_feature.presentation.editor

/** Something the editor's view model is asked to do in order, after what came before. */
interface EditorEvent

/** A notice for the editor's snackbar. */
object SnackbarEvent
