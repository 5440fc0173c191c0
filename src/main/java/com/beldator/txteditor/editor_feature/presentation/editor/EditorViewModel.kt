package com.beldator.txteditor.editor_feature.presentation.editor

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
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
import remoteconfig.RemoteConfigManager
import settings.AppSettings
import state.ToggleState
import usecase.AddToHistory
import usecase.GetFilename
import usecase.ReadFile
import usecase.ShareText
import usecase.WriteFile

class EditorViewModel(
    private val readFile: ReadFile,
    private val writeFile: WriteFile,
    private val shareText: ShareText,
    private val getFilename: GetFilename,
    private val addToHistory: AddToHistory,
    private val application: Application,
    analyticsSender: AnalyticsSenderImpl,
    private val remoteConfigManager: RemoteConfigManager,
    private val settings: AppSettings,
) : ViewModel() {

    private val analytics: AnalyticsSender = analyticsSender

    var historyItem: (() -> Unit)? = null

    private val _loadingState = ToggleState().apply {
        enabled = mutableStateOf(false)
    }
    val loadingState = _loadingState

    private val _loadingScrollState = InputConnectionView(9, false).apply {
        content = mutableStateOf(null)
        active = mutableStateOf(false)
    }
    val loadingScrollState = _loadingScrollState

    private val _pendingEvents = MutableSharedFlow<EditorEvent>()
    val pendingEvents = _pendingEvents
    private val _pendingSnackbarEvents = MutableSharedFlow<SnackbarEvent>()
    val pendingSnackbarEvents = _pendingSnackbarEvents

    var text by mutableStateOf("")
        private set
    var textFieldValue by mutableStateOf(TextFieldValue())
        private set
    val autoSaveEnabled by derivedStateOf { settings.editorSettings.autoSave }
    var fileUri by mutableStateOf<Uri?>(null)
        private set
    
    val historyCache = HistoryCache()

    var hasUnsavedChanges = false
    private var saveJob: Job? = null

    init {
        viewModelScope.launch {
            remoteConfigManager.fetchAndActivate()
        }
    }

    /**
     * Returns the field's text, which is what autosave writes; the text property is assigned
     * separately.
     */
    fun currentText(): String = textFieldValue.text

    fun loadLastFile() {
        viewModelScope.launch {
            _loadingState.enabled.value = true
            // Read once so the null check and the read use the same value.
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

    fun newFile() {
        text = ""
        textFieldValue = TextFieldValue(text = "")
        fileUri = null
        analytics.sendEvent(NewFileEvent)
    }

    fun receiveSharedText(text: String) {
        this.text = ""
        textFieldValue = TextFieldValue(text = text)
        fileUri = null
        analytics.sendEvent(ReceivedSharedTextEvent)
    }

    fun openFile(uri: Uri) {
        val openAction: suspend () -> Unit = {
            val content = readFile(uri)
            text = content
            textFieldValue = TextFieldValue(text = content)
            fileUri = uri
        }
        // The read runs on the IO dispatcher; the loading flag stays true until it returns.
        viewModelScope.launch(Dispatchers.IO) {
            _loadingState.enabled.value = true
            openAction()
            _loadingState.enabled.value = false
        }

        // Sent at once, before the launched read finishes.
        analytics.sendEvent(OpenFileFromHistoryEvent)
    }

    fun onFileSelected(uri: Uri) {
        // fileUri points at the new file before its content arrives.
        fileUri = uri
        fileUri?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val content = readFile(it)
                text = content
                textFieldValue = TextFieldValue(text = content)
                // Recorded in history only after the read returns.
                addToHistory(it)
            }
        }
    }
    
    // Replaces any pending save with a new one that writes the current text after the delay
    fun scheduleAutoSave(delay: Long = 1000L) {
        // Both are read now, so the delayed write saves the text as of this call; edits made
        // during the wait need another call.
        val uri = fileUri
        val content = currentText()
        // If any check fails nothing is scheduled and an earlier pending save is left to run.
        if (uri != null && autoSaveEnabled && hasUnsavedChanges) {
            // Cancelling during delay() stops the old job before it writes. With the default 1000
            // ms, calls at 0 and 400 ms give one write near 1400 ms.
            saveJob?.cancel()
            saveJob = viewModelScope.launch {
                delay(delay)
                writeFile(uri, content)
            }
        }
    }
}
