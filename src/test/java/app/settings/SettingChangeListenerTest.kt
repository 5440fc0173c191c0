/*
 * Feeds each SettingChangeListener index of an AdvancedSettingsViewModel one value and checks, by
 * polling the real settings store, that index i ends up writing values[i] into keys[i]. Afterwards
 * it puts back the defaults of all nine keys.
 */
package app.settings

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.settings.image.Setting
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfigManager

@RunWith(RobolectricTestRunner::class)
class SettingChangeListenerTest {
    @Test
    fun eachIndexWritesItsKey() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val viewModel = AdvancedSettingsViewModel(AppSettings(context), RemoteConfigManager())
        val keys = listOf(
            Setting.MARKER, Setting.HighlightCurrentLine, Setting.AutoSave, Setting.FontSize, Setting.LineNumbers,
            Setting.WordWrap, Setting.AutoIndent, Setting.AutoComplete, Setting.LineHeight,
        )
        val values = listOf("@day", true, true, 30, false, false, true, true, 1.8f)
        // The index picks both the listener and the value, so keys and values must keep the same
        // order and length.
        keys.indices.forEach { SettingChangeListener(viewModel, it).invoke(values[it]) }
        waitFor { keys.map { context.stored(it) } == values }
        context.resetSettings(*keys.toTypedArray())
    }
}
