package app.settings

import app.settings.image.Setting.AutoIndent as FifthToggleKey
import app.settings.image.Setting.Switch1 as FirstToggleKey
import app.settings.image.Setting.Slider as FloatSettingKey
import app.settings.image.Setting.WordWrap as FourthToggleKey
import app.settings.image.Setting.FontSize as IntSettingKey
import app.settings.image.Setting.Switch2 as SecondToggleKey
import app.settings.image.Setting.AutoComplete as SixthToggleKey
import app.settings.image.Setting.MARKER as TextSettingKey
import app.settings.image.Setting.LineNumbers as ThirdToggleKey
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel

/**
 * One instance per setting, with the index fixed at construction.
 */
class SettingChangeListener(
    private val viewModel: AdvancedSettingsViewModel,
    private val index: Int,

) :
    Function1<Any?, kotlin.Unit> {
    override fun invoke(p1: Any?): kotlin.Unit {
        // The index selects the setting key, and p1 must match its type: 0 String, 3 Int, 1–2 and
        // 4–7 Boolean, any other index Float. A wrong type throws ClassCastException.
        when (index) {
            0 -> {
                viewModel.updateSetting(TextSettingKey, p1 as String)
            }
            1 -> {
                viewModel.updateSetting(FirstToggleKey,  p1 as Boolean)
            }
            2 -> {
                viewModel.updateSetting(SecondToggleKey, p1 as Boolean)
            }
            3 -> {
                viewModel.updateSetting(IntSettingKey, p1 as Int)
            }
            4 -> {
                viewModel.updateSetting(ThirdToggleKey,  p1 as Boolean)
            }
            5 -> {
                viewModel.updateSetting(FourthToggleKey,  p1 as Boolean)
            }
            6 -> {
                viewModel.updateSetting(FifthToggleKey, p1 as Boolean)
            }
            7 -> {
                viewModel.updateSetting(SixthToggleKey,  p1 as Boolean)
            }
            else -> {

                viewModel.updateSetting(FloatSettingKey,  p1 as Float)
            }
        }
        return kotlin.Unit
    }
}
