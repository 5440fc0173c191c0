/*
 * Composes the editor screen and connects it to EditorViewModel and HistoryViewModel. Local flags
 * decide which sheet, search bar or format bar shows; toolbar events flip them, navigate, or go
 * through the shared action handler. Streams from the view models and the activity are collected
 * in LaunchedEffects keyed on their source, so each collector lives as long as that source rather
 * than restarting on recomposition. Confirmation dialogs come from viewModel.dialogs, and
 * EditorDialogs draws the current one until it is dismissed.
 */
package com.beldator.txteditor.core.presentation.navigation

import actions.CloseEvent
import actions.ExitEvent
import actions.OpenEvent
import actions.SaveEvent
import actions.ShareEvent
import ads.AdManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import app.editor.ui.HistoryListContent
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.editor.actions.ActionNewFile
import app.editor.actions.ActionShowSaveDialog
import app.editor.actions.EditorAction
import app.editor.actions.NewFileDialog
import app.editor.actions.OpenFileDialog
import app.editor.actions.OpenSheetDialog
import app.editor.screen.FileActions
import app.editor.ui.BackgroundEditorContent
import app.editor.ui.EditorActionHandler
import app.editor.ui.EditorToolbar
import app.editor.ui.TextSaveCoroutine
import app.settings.image.Setting
import app.settings.rememberIsPremium
import com.beldator.txteditor.MainActivity
import com.beldator.txteditor.R
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import components.BackgroundImage
import editor.compose.EditorActions
import app.editor.ui.SearchBar
import editor.format.FormatEvent
import editor.format.FormatToolbar
import kotlinx.coroutines.CoroutineScope

/**
 * The editor: its top bar and menu, the text over the chosen background, the bottom bar, the
 * document pickers, the confirmation dialogs and the messages. [initialText] is text shared with
 * the app.
 */
@Composable
fun EditorScreen(initialText: String?, navController: NavController) {
    val viewModel: EditorViewModel = hiltViewModel()
    // The screen must be hosted by MainActivity; in any other context this cast throws.
    val activity = LocalContext.current as MainActivity
    val snackbarHostState = remember { SnackbarHostState() }
    val isPremium = rememberIsPremium()
    val searchVisible = remember { mutableStateOf(false) }
    val replaceVisible = remember { mutableStateOf(false) }
    val formatVisible = remember { mutableStateOf(false) }
    val shareVisible = remember { mutableStateOf(false) }
    val openVisible = remember { mutableStateOf(false) }
    val historyViewModel: HistoryViewModel = hiltViewModel()
    // Remembered once; its toggle callbacks write searchVisible and replaceVisible, which
    // SearchBar reads.
    val fileActions = remember { FileActions(AdManager(activity), { searchVisible.value = it }, { replaceVisible.value = it }) }
    // Rebuilt only when the view model changes; the toolbar and editor content dispatch their
    // actions through it.
    val onAction: (EditorAction) -> Unit = remember(viewModel) {
        EditorActionHandler(fileActions.adManager, fileActions.onSearchToggle, fileActions.onReplaceToggle, isPremium, viewModel)
    }
    // A cancelled picker delivers null and nothing is opened.
    val openLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.openDocument(uri)
    }
    val saveAsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        if (uri != null) {
            // The document is written before the save action is dispatched.
            viewModel.writeFile(uri)
            onAction(ActionShowSaveDialog)
        }
    }
    // Limits the picker to text MIME types, such as text/plain or text/markdown.
    val openDocument = { openLauncher.launch(arrayOf("text/*")) }

    // Shared text is taken once; a recreated screen passes null and keeps the user's edits.
    val pendingText = rememberSaveable { mutableStateOf(initialText) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(initialText) {
        (TextSaveCoroutine(null, viewModel, pendingText.value) as suspend CoroutineScope.() -> Unit)(this)
        // Cleared only after TextSaveCoroutine returns, so if the effect is cancelled first the
        // text stays pending for the next run.
        pendingText.value = null
    }
    // Each save-as request opens the creator with untitled.txt as the suggested name.
    LaunchedEffect(viewModel) { viewModel.saveAsRequests.collect { saveAsLauncher.launch("untitled.txt") } }
    // Any navigation event finishes the activity; its value is not read.
    LaunchedEffect(viewModel) { viewModel.navigationEvents.collect { activity.finish() } }
    LaunchedEffect(historyViewModel) {
        historyViewModel.selectedUris.collect {
            // The sheet closes before the view model opens the chosen file.
            openVisible.value = false
            viewModel.openFile(it)
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.messageChannel.messages.collect {
            val message = it.message
            // An Int message is looked up as a string resource, anything else shown with toString;
            // showSnackbar suspends, so messages appear one after another.
            snackbarHostState.showSnackbar(if (message is Int) activity.getString(message) else message.toString())
        }
    }
    LaunchedEffect(activity) {
        activity.updateDownloadedEvents.collect {
            val result = snackbarHostState.showSnackbar(activity.getString(R.string.update_downloaded), activity.getString(R.string.update_restart))
            // Only the action button completes the update; a dismissed snackbar leaves it pending
            // until the next download event.
            if (result == SnackbarResult.ActionPerformed) activity.appUpdateManager.completeUpdate()
        }
    }

    // The callback reopens the recent-files sheet after the user discards changes from
    // OpenSheetDialog.
    EditorDialogs(viewModel) { openVisible.value = true }
    // Composed only while its flag is set; dismissing resets the flag.
    if (openVisible.value) OpenSheet(historyViewModel, openDocument) { openVisible.value = false }
    if (shareVisible.value) ShareSheet(viewModel) { shareVisible.value = false }
    Column(Modifier.fillMaxSize()) {
        EditorToolbar(viewModel.isEditable()) { event ->
            when (event) {
                is AppScreens -> navController.navigate(event)
                SaveEvent -> onAction(ActionShowSaveDialog)
                // With unsaved edits the sheet waits for the discard dialog; otherwise it opens at
                // once.
                OpenEvent -> if (viewModel.isModified()) viewModel.dialogs.show(OpenSheetDialog) else openVisible.value = true
                ShareEvent -> shareVisible.value = true
                ExitEvent -> activity.finish()
                // Close starts a new file through the action handler instead of leaving the
                // screen.
                CloseEvent -> onAction(ActionNewFile)
                FormatEvent -> formatVisible.value = !formatVisible.value
            }
        }
        SearchBar(viewModel, searchVisible, replaceVisible)
        if (formatVisible.value) FormatToolbar(viewModel)
        val backgroundImage = viewModel.settings.settingState(Setting.BACKGROUND_IMAGE)
        // The surface colour goes in as its raw packed value; weight(1f) gives the background all
        // the height the bars leave.
        @Suppress("UNCHECKED_CAST")
        BackgroundImage(
            backgroundImage.value,
            MaterialTheme.colorScheme.surface.value.toLong(),
            SolidColor(Color.Transparent),
            Modifier.weight(1f),
            BackgroundEditorContent(
                viewModel, { navController.navigate(it!!) }, { onAction(it as EditorAction) }, isPremium, fileActions,
                snackbarHostState, viewModel.uiState, backgroundImage,
            ) as @Composable BoxScope.() -> Unit,
        )
    }
}

/**
 * Opening a file: the document picker, or the recent files (HistoryListContent): a tap opens one, a
 * long press removes it, the footer clears them all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OpenSheet(historyViewModel: HistoryViewModel, openDocument: () -> Unit, onClose: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onClose) {
        // The sheet is closed before the picker launches.
        TextButton(onClick = { onClose(); openDocument() }) { Text(stringResource(R.string.browse_files)) }
        val items = historyViewModel.items.value
        LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)) {
            // Invoked on the LazyListScope to add the rows; the remove callback casts its item to
            // Uri, so anything else throws.
            HistoryListContent(items, historyViewModel, { uri: Any? -> historyViewModel.remove(uri as Uri) }, onClose)(this)
        }
    }
}

/** The share and copy choices for the editor's text (EditorActions selector 1). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShareSheet(viewModel: EditorViewModel, onClose: () -> Unit) {
    // Read here because stringResource cannot be called inside remember's block.
    val fallbackName = stringResource(R.string.untitled)
    // Captured when the sheet opens, so the name and length stay as they were then until it is
    // closed and opened again.
    val content = remember(viewModel) {
        EditorActions(viewModel, onClose, viewModel.fileName() ?: fallbackName, viewModel.currentText().length)
    }
    @Suppress("UNCHECKED_CAST")
    ModalBottomSheet(onDismissRequest = onClose) { (content as @Composable () -> Unit)() }
}

/** Asks before unsaved changes are dropped by a new file, the file read again, or another one opened. */
@Composable
private fun EditorDialogs(viewModel: EditorViewModel, open: () -> Unit) {
    // With no current dialog nothing is drawn.
    val dialog = viewModel.dialogs.current.value ?: return
    AlertDialog(
        onDismissRequest = viewModel.dialogs::dismiss,
        title = { Text(stringResource(R.string.unsaved_changes_title)) },
        text = { Text(stringResource(R.string.unsaved_changes_message)) },
        confirmButton = {
            TextButton(onClick = {
                viewModel.dialogs.dismiss()
                when (dialog) {
                    // Dismissed first, then the chosen action runs; OpenSheetDialog only calls
                    // open, leaving the file as it is.
                    NewFileDialog -> viewModel.newFile()
                    OpenFileDialog -> viewModel.loadLastFile()
                    OpenSheetDialog -> open()
                }
            }) { Text(stringResource(R.string.discard)) }
        },
        dismissButton = { TextButton(onClick = viewModel.dialogs::dismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
