/*
 * Holds the editor screen's state: a baseline `text`, the live `textFieldValue` being edited, the
 * open file's Uri, and the editor settings in `uiState`. Typing goes through `setText`, which
 * applies auto-indent and bracket completion, flags unsaved changes and reschedules a delayed
 * auto-save that replaces any pending one. The loaders read a Uri and set both `text` and
 * `textFieldValue`, so `isModified` turns false. A collector started in init handles
 * `SaveAndOpenSharedText` events: it first saves the edits to the open file, then swaps in the
 * shared text.
 */
package com.beldator.txteditor.editor_feature.presentation.editor

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.beldator.txteditor.R
import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import app.editor.EditorSettings
import app.editor.actions.DialogState
import app.editor.actions.SaveAndOpenSharedText
import app.editor.actions.autoSaveFile
import app.editor.actions.loadSettingsFromStore
import app.editor.actions.readFileFromUri
import app.editor.actions.emitNavigationEvent
import app.file.FileResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.HistoryCache
import com.beldator.txteditor.analytics.data.AnalyticsSenderImpl
import com.beldator.txteditor.analytics.domain.AnalyticsSender
import com.beldator.txteditor.analytics.domain.events.NewFileEvent
import com.beldator.txteditor.analytics.domain.events.OpenFileFromHistoryEvent
import com.beldator.txteditor.analytics.domain.events.ReceivedSharedTextEvent
import app.textinput.InputConnectionView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigManager
import app.settings.AppSettings
import state.ToggleState
import usecase.AddToHistory
import usecase.GetFilename
import usecase.ReadFile
import usecase.ShareText
import usecase.WriteFile

/**
 * Maps each opening character to the character auto-complete inserts. Quotes map to themselves, so
 * typing `"` gives `""` with the cursor between them.
 */
private val closingPairs = mapOf('(' to ')', '[' to ']', '{' to '}', '"' to '"', '\'' to '\'')

class EditorViewModel(
    private val readFile: ReadFile,
    private val writeFile: WriteFile,
    private val shareText: ShareText,
    private val getFilename: GetFilename,
    internal val addToHistory: AddToHistory,
    internal val application: Application,
    analyticsSender: AnalyticsSenderImpl,
    @JvmField val remoteConfigManager: RemoteConfigManager,
    internal val settings: AppSettings,
) : ViewModel() {

    internal val analytics: AnalyticsSender = analyticsSender

    var historyItem: (() -> Unit)? = null

    // True while a file is being read; `isEditable` returns false until it is reset.
    private val _loadingState = ToggleState().apply {
        enabled = mutableStateOf(false)
    }
    val loadingState = _loadingState

    private val _loadingScrollState = InputConnectionView(9, false).apply {
        content = mutableStateOf(null)
        active = mutableStateOf(false)
    }
    val loadingScrollState = _loadingScrollState

    // The single extra buffer slot lets `tryEmit` hand one event to the init collector without
    // suspending.
    private val _pendingEvents = MutableSharedFlow<EditorEvent>(extraBufferCapacity = 1)
    val pendingEvents = _pendingEvents
    private val _pendingSnackbarEvents = MutableSharedFlow<SnackbarEvent>()
    val pendingSnackbarEvents = _pendingSnackbarEvents

    // The baseline that `isModified` compares against. The loaders set it to the file's contents;
    // `newFile` and `receiveSharedText` set it to empty.
    var text by mutableStateOf("")
    var textFieldValue by mutableStateOf(TextFieldValue())
    val autoSaveEnabled by derivedStateOf { settings.editorSettings.autoSave }
    var fileUri by mutableStateOf<Uri?>(null)
        private set
    
    val messageChannel = HistoryCache()

    // A plain field, not Compose state. `setText` sets it, and `newFile` and `writeFileContent`
    // clear it. It gates auto-save and the save done before shared text is taken in.
    var hasUnsavedChanges = false
    // Holds the only pending auto-save, so a new schedule can cancel it.
    private var saveJob: Job? = null

    /** The editor settings as the screen shows them; the format toolbar changes them at once. */
    val uiState = mutableStateOf(EditorSettings())
    val dialogs = DialogState()
    val navigationEvents = MutableSharedFlow<Unit>()
    /** Runs after a save has written the file. */
    var callback: (() -> Any?)? = null
    /** Asks the screen for a document to save as. */
    val saveAsRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    internal val fileWriter: WriteFile get() = writeFile

    init {
        viewModelScope.launch {
            remoteConfigManager.fetchAndActivate()
        }
        viewModelScope.launch { loadSettingsFromStore() }
        // The order matters here: `receiveSharedText` overwrites `textFieldValue` and clears
        // `fileUri`, so the unsaved edits are written to the old Uri first.
        viewModelScope.launch {
            pendingEvents.collect { event ->
                if (event is SaveAndOpenSharedText) {
                    val uri = fileUri
                    if (uri != null && hasUnsavedChanges) writeFile(uri, currentText())
                    receiveSharedText(event.text)
                }
            }
        }
    }

    // Returns a lambda that copies each emitted settings value into `uiState`.
    internal fun settingsCollector(): suspend (EditorSettings) -> Unit = { uiState.value = it }

    /** True when the text differs from what was last loaded or saved: there is something to save. */
    fun isModified(): Boolean = textFieldValue.text != text

    fun isEditable(): Boolean = !loadingState.enabled.value && !uiState.value.readOnly

    // `withTypingAids` compares against the previous `textFieldValue`, so it must run before the
    // assignment. The unsaved flag is computed from the incoming `value.text`, which is the text
    // before any inserted indentation or closing character.
    fun setText(value: TextFieldValue) {
        textFieldValue = withTypingAids(textFieldValue, value)
        hasUnsavedChanges = value.text != text
        scheduleAutoSave()
    }

    /**
     * One typed character gets the editor's help: with auto-indent a new line starts with the
     * indentation of the one before, with auto-complete an opening bracket or quote gets its
     * closing one after the cursor.
     */
    private fun withTypingAids(old: TextFieldValue, new: TextFieldValue): TextFieldValue {
        // Example: old text "ab" with the cursor at 2. Typing "(" gives "ab(" with a collapsed
        // selection at 3. The length grew by one, and removing index 2 gives "ab" again, so this
        // counts as one typed character. A two-character paste fails the length check and gets no
        // aid.
        val at = new.selection.end
        val typedOne = new.selection.collapsed && at > 0 && new.text.length == old.text.length + 1 &&
            new.text.removeRange(at - 1, at) == old.text
        if (!typedOne) return new
        val typed = new.text[at - 1]
        val settings = uiState.value
        if (typed == '\n' && settings.autoIndent) {
            // The search starts before the new newline. On the first line it finds nothing (-1),
            // so `lineStart` is 0. Example: old "  x", Enter at the end, `at` = 4. The line is "
            // x", so the indent is "  " and the result is "  x\n  " with the cursor at 6.
            val lineStart = new.text.lastIndexOf('\n', at - 2) + 1
            val indent = new.text.substring(lineStart, at - 1).takeWhile { it == ' ' || it == '\t' }
            // The cursor moves past the inserted indentation.
            return TextFieldValue(new.text.substring(0, at) + indent + new.text.substring(at), TextRange(at + indent.length))
        }
        val closing = closingPairs[typed]
        if (closing != null && settings.autoComplete) {
            // The closing character goes at the cursor and the selection stays put, so "f"
            // followed by "(" becomes "f()" with the cursor at 2.
            return TextFieldValue(new.text.substring(0, at) + closing + new.text.substring(at), new.selection)
        }
        return new
    }

    fun setTextSize(size: Int) {
        // `copy` keeps every other setting; only the text size changes.
        uiState.value = uiState.value.copy(textSize = size)
    }

    fun setLineNumbers(show: Boolean) {
        uiState.value = uiState.value.copy(lineNumbers = show)
    }

    /** With no [uri], asks the screen for a document to save as; otherwise saves to [uri] from now on. */
    fun writeFile(uri: Uri?) {
        // A null Uri emits a save-as request, which reaches only a collector subscribed at that
        // moment. A non-null Uri only becomes the target; nothing is written here.
        if (uri == null) saveAsRequests.tryEmit(Unit) else fileUri = uri
    }

    /** Marks the text saved, then runs the pending [callback] on the main thread, and [onDone]. */
    suspend fun writeFileContent(onDone: (suspend () -> Unit)? = null) {
        // The callback is cleared after it runs, so it runs once per save.
        hasUnsavedChanges = false
        callback?.let { withContext(Dispatchers.Main) { it() } }
        callback = null
        onDone?.invoke()
    }

    fun openDocument(uri: Uri?) {
        // The read runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) { readFileFromUri(uri) }
    }

    suspend fun closeEditor() = emitNavigationEvent()

    fun shareText() = shareText(currentText())

    /** The name of the open file, or null for a new one. */
    fun fileName(): String? = fileUri?.let { getFilename(it) }

    /** Puts the editor's text on the clipboard. */
    fun copyText() {
        // The text goes on the clipboard labelled with the app name.
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(application.getString(R.string.app_name), currentText()))
    }

    fun currentText(): String = textFieldValue.text

    // With no open Uri, this only toggles the loading flag. Otherwise both the baseline and the
    // field get the contents, so `isModified` is false.
    fun loadLastFile() {
        viewModelScope.launch {
            _loadingState.enabled.value = true
            val uri = fileUri
            if (uri != null) {
                val content = readFile(uri)
                text = content
                textFieldValue = TextFieldValue(text = content)
            }
            _loadingState.enabled.value = false
        }
    }

    fun openHistoryItem(scroll: (() -> Unit)?) {
        viewModelScope.launch {
            scroll?.invoke()
        }
    }

    // With the Uri cleared, `scheduleAutoSave` does nothing until a Uri is set again.
    fun newFile() {
        text = ""
        textFieldValue = TextFieldValue(text = "")
        fileUri = null
        hasUnsavedChanges = false
        analytics.sendEvent(NewFileEvent)
    }

    // The baseline is emptied, so `isModified` is true for any non-empty shared text. `fileUri` is
    // null, so auto-save stays off until the text gets a file.
    fun receiveSharedText(text: String) {
        this.text = ""
        textFieldValue = TextFieldValue(text = text)
        fileUri = null
        analytics.sendEvent(ReceivedSharedTextEvent)
    }

    // The loading flag wraps the read on IO. The analytics event is sent right after launching,
    // before the read finishes.
    fun openFile(uri: Uri) {
        val openAction: suspend () -> Unit = {
            readFileFromUri(uri)
        }
        viewModelScope.launch(Dispatchers.IO) {
            _loadingState.enabled.value = true
            openAction()
            _loadingState.enabled.value = false
        }

        analytics.sendEvent(OpenFileFromHistoryEvent)
    }

    fun onFileSelected(uri: Uri) {
        // `fileUri` is set at once, before the read. The Uri is added to history only after its
        // contents load, so a read that throws skips it.
        fileUri = uri
        fileUri?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val content = readFile(it)
                text = content
                textFieldValue = TextFieldValue(text = content)
                addToHistory(it)
            }
        }
    }
    
    // Replaces any pending save with a new one that writes the current text after the delay
    fun scheduleAutoSave(delay: Long = 1000L) {
        // The Uri and text are captured now. Example: three keystrokes within one second cancel
        // the first two jobs, and only the last writes, after its delay.
        val uri = fileUri
        val content = currentText()
        if (uri != null && autoSaveEnabled && hasUnsavedChanges) {
            saveJob?.cancel()
            saveJob = viewModelScope.launch {
                autoSaveFile(delay, uri, content)
            }
        }
    }
}
