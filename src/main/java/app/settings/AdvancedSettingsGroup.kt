/*
 * Builds the advanced settings group: a language row that opens a dialog, two switches and a row
 * that navigates back. The dialog flag lives in a MutableState owned by the caller, so this row
 * only sets it to true and closing is left to the caller. Each switch reads through settingValue
 * and writes through updateSetting, keyed by the same Setting object.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.settings.image.Setting
import com.beldator.txteditor.R
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel

@Composable
fun AdvancedSettingsGroup(
    viewModel: AdvancedSettingsViewModel,
    language: Setting.LanguageSetting?,
    showDialogState: MutableState<Boolean>,
    navigator: NavController
) {
    // Delegating to the caller's holder means writing showDialog here updates the state the caller
    // observes.
    var showDialog by showDialogState

    SettingsGroup {
        SettingItem(
            title = stringResource(R.string.advanced_title),
            description = language?.name ?: stringResource(R.string.advanced_subtitle),
            onClick = { showDialog = true }
        )
        SwitchSetting(
            checked = viewModel.settingValue(Setting.HighlightCurrentLine).value,
            title = stringResource(R.string.advanced_switch1),
            onCheckedChange = { viewModel.updateSetting(Setting.HighlightCurrentLine, it) }
        )
        SwitchSetting(
            checked = viewModel.settingValue(Setting.AutoSave).value,
            title = stringResource(R.string.advanced_switch2),
            description = stringResource(R.string.advanced_switch2_desc),
            onCheckedChange = { viewModel.updateSetting(Setting.AutoSave, it) }
        )
        SettingItem(
            title = stringResource(R.string.advanced_font),
            onClick = { navigator.popBackStack() }
        )
    }
}
