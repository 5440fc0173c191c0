/*
 * Lays out the editor behaviour settings group: a font size picker, four on/off switches and a
 * line height slider. Each control reads its value with settingValue and writes changes with
 * updateSetting, keyed by the same Setting object. Only the slider has extra gating, driven by
 * isReadOnly and the caller-owned keyboardState.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.settings.image.Setting
import com.beldator.txteditor.R
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel

@Composable
fun EditorBehaviorGroup(
    viewModel: AdvancedSettingsViewModel,
    isReadOnly: Boolean,
    navigator: NavController,
    keyboardState: MutableState<Boolean>
) {
    SettingsGroup {
        // The picker offers only the sizes in Setting.FontSize.range, and the chosen size goes
        // straight to updateSetting.
        FontSizeSelector(
            fontSize = viewModel.settingValue(Setting.FontSize).value,
            sizes = Setting.FontSize.range,
            onSizeChange = { viewModel.updateSetting(Setting.FontSize, it) },
            title = stringResource(R.string.editor_font_size)
        )
        SwitchSetting(
            checked = viewModel.settingValue(Setting.LineNumbers).value,
            onCheckedChange = { viewModel.updateSetting(Setting.LineNumbers, it) },
            title = stringResource(R.string.editor_line_numbers)
        )
        SwitchSetting(
            checked = viewModel.settingValue(Setting.WordWrap).value,
            onCheckedChange = { viewModel.updateSetting(Setting.WordWrap, it) },
            title = stringResource(R.string.editor_word_wrap)
        )
        SwitchSetting(
            checked = viewModel.settingValue(Setting.AutoIndent).value,
            onCheckedChange = { viewModel.updateSetting(Setting.AutoIndent, it) },
            title = stringResource(R.string.editor_auto_indent)
        )
        SwitchSetting(
            checked = viewModel.settingValue(Setting.AutoComplete).value,
            onCheckedChange = { viewModel.updateSetting(Setting.AutoComplete, it) },
            title = stringResource(R.string.editor_auto_complete),
            description = stringResource(R.string.editor_auto_complete_desc)
        )
        // The stored value is read once into a local, while defaultValue and range come from the
        // Setting object rather than from storage.
        val lineHeight = viewModel.settingValue(Setting.LineHeight)
        // The slider is locked only when isReadOnly and keyboardState are both false. For example,
        // false and false give isLocked true, and a tap calls navigateToPremium. If either flag is
        // true, the slider unlocks and changes go to updateSetting.
        SliderSetting(
            title = stringResource(R.string.editor_slider),
            value = lineHeight.value,
            defaultValue = Setting.LineHeight.defaultValue,
            valueRange = Setting.LineHeight.range,
            showValue = true,
            isLocked = !isReadOnly && !keyboardState.value,
            onLockedClick = { navigator.navigateToPremium() },
            onValueChange = { viewModel.updateSetting(Setting.LineHeight, it) }
        )
    }
}
