package com.beldator.txteditor.editor_feature.presentation.editor

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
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

    init {
        viewModelScope.launch { historyRepository.history.collect { items.value = it } }
    }

}
