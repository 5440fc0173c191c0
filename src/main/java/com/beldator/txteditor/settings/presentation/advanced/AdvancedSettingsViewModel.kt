/*
 * Gives an advanced-settings screen access to app settings. Reads come back as Compose State from
 * the settings store, and writes are launched in viewModelScope.
 */
package com.beldator.txteditor.settings.presentation.advanced

import remoteconfig.RemoteConfigManager
import app.settings.AppSettings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.image.Setting
import kotlinx.coroutines.launch

class AdvancedSettingsViewModel(
    val settings: AppSettings,
    val remoteConfigManager: RemoteConfigManager
): ViewModel() {

    @Composable
    fun <T> settingValue(setting: Setting<T>): State<T> {
        return settings.settingState(setting)
    }

    /**
     * The caller returns at once; a write still pending is cancelled when the view model is
     * cleared.
     */
    fun <T> updateSetting(setting: Setting<T>, value: T) {
        viewModelScope.launch {
            settings.updateSetting(setting, value)
        }
    }

}
