/*
 * Turns one setting update into a (Any?) -> Unit callback. The constructor fixes which setting the
 * instance writes, and each call casts the incoming value to that setting's type and passes it to
 * the view model's updateSetting.
 */
package app.settings

import app.settings.image.Setting.AutoIndent as AutoIndentKey
import app.settings.image.Setting.HighlightCurrentLine as HighlightCurrentLineKey
import app.settings.image.Setting.LineHeight as LineHeightKey
import app.settings.image.Setting.WordWrap as WordWrapKey
import app.settings.image.Setting.FontSize as FontSizeKey
import app.settings.image.Setting.AutoSave as AutoSaveKey
import app.settings.image.Setting.AutoComplete as AutoCompleteKey
import app.settings.image.Setting.MARKER as MarkerKey
import app.settings.image.Setting.LineNumbers as LineNumbersKey
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel

/**
 * Implementing Function1 lets an instance be passed wherever a one-argument callback is expected,
 * with the view model and index captured once.
 */
class SettingChangeListener(
    private val viewModel: AdvancedSettingsViewModel,
    private val index: Int,

) :
    Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?): kotlin.Unit {
        // The index selects the setting key, and value must match its type: 0 String, 3 Int, 1–2 and
        // 4–7 Boolean, any other index Float. A wrong type throws ClassCastException.
        when (index) {
            0 -> {
                viewModel.updateSetting(MarkerKey, value as String)
            }
            1 -> {
                viewModel.updateSetting(HighlightCurrentLineKey,  value as Boolean)
            }
            2 -> {
                viewModel.updateSetting(AutoSaveKey, value as Boolean)
            }
            3 -> {
                viewModel.updateSetting(FontSizeKey, value as Int)
            }
            4 -> {
                viewModel.updateSetting(LineNumbersKey,  value as Boolean)
            }
            5 -> {
                viewModel.updateSetting(WordWrapKey,  value as Boolean)
            }
            6 -> {
                viewModel.updateSetting(AutoIndentKey, value as Boolean)
            }
            7 -> {
                viewModel.updateSetting(AutoCompleteKey,  value as Boolean)
            }
            else -> {

                // Because this is the fallback branch, an out-of-range index such as 8 or -1
                // updates the line height rather than failing on the index.
                viewModel.updateSetting(LineHeightKey,  value as Float)
            }
        }
        // Returns Unit explicitly to match the Function1 return type.
        return kotlin.Unit
    }
}
