package com.beldator.txteditor.editor_feature.presentation.editor

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.editor.ui.HistoryClearCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import com.beldator.txteditor.analytics.data.AnalyticsSenderImpl
import com.beldator.txteditor.analytics.domain.AnalyticsSender
import repository.HistoryRepository
import usecase.GetFilename

class HistoryViewModel(
    private val historyRepository: HistoryRepository,
    private val getFilename: GetFilename,
    analyticsSender: AnalyticsSenderImpl,
) : ViewModel() {

    private val analytics: AnalyticsSender = analyticsSender

    /**
     * Starts empty; readers recompose only when a new list is assigned to value.
     */
    val items = mutableStateOf<List<Uri>>(listOf())

    /** The history entries tapped in the list, for the editor to open. */
    val selectedUris = MutableSharedFlow<Uri>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { historyRepository.history.collect { items.value = it } }
    }

    /** The file name of a history entry, or null when its provider has none. */
    fun getHistoryItemTitle(uri: Uri): String? = getFilename(uri)

    fun onUriSelected(uri: Uri) {
        selectedUris.tryEmit(uri)
    }

    fun addToHistory(uri: Uri) {
        viewModelScope.launch { historyRepository.add(uri) }
    }

    fun remove(uri: Uri) {
        viewModelScope.launch { historyRepository.remove(uri) }
    }

    /** Empties the history (HistoryClearCoroutine starts the job on the IO dispatcher). */
    @Suppress("UNCHECKED_CAST")
    fun clear() {
        viewModelScope.launch(block = HistoryClearCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    internal suspend fun clearStoredHistory() = historyRepository.clear()

}
