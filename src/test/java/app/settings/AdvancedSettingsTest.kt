/*
 * Drives the settings screen of the main activity and checks that each choice is stored, survives
 * recreating the activity and is gated where the screen gates it. Stored values are read through
 * the activity's stored helper, and waitUntil covers the asynchronous writes. The premium
 * entitlement and the remote line-height flag are switched through test hooks. tearDown resets
 * every touched setting, the entitlement and the app locale, so no test leaks state into the next.
 */
package app.settings

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.LocaleListCompat
import app.mode.EditorMode
import app.settings.image.Setting
import com.beldator.txteditor.MainActivity
import com.revenuecat.purchases.Purchases
import editor.style.EditorStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdvancedSettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * switch(index) picks toggles by their position on screen, so this list must follow the order
     * of the switches on the settings screen.
     */
    private val toggles = listOf(Setting.HighlightCurrentLine, Setting.AutoSave, Setting.LineNumbers, Setting.WordWrap, Setting.AutoIndent, Setting.AutoComplete)

    private fun openSettings() = compose.onNodeWithContentDescription("Settings").performClick()

    private fun restart() {
        // Recreating the activity rebuilds the UI from stored values, and the persistence checks
        // rely on that.
        compose.activityRule.scenario.recreate()
        compose.waitForIdle()
    }

    private fun switch(index: Int) = compose.onAllNodes(isToggleable())[index]

    private fun paywallShown() = compose.onNodeWithText("Purchases are not available in this build.").assertExists()

    @After
    fun tearDown() {
        compose.activity.resetSettings(*toggles.toTypedArray(), Setting.FontSize, Setting.LineHeight, Setting.MODE, Setting.STYLE, Setting.MARKER)
        Purchases.sharedInstance.setEntitlementActiveForTest("premium", false)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun editorSettingsAreStoredAndKeptOverARestart() {
        openSettings()
        // Records each switch's state before any click so it can be compared after the restart.
        val before = toggles.indices.map { switch(it).isOn() }
        toggles.indices.forEach { switch(it).performScrollTo().performClick() }
        val size = compose.activity.stored(Setting.FontSize)
        // Always picks a size different from the stored one: 20 becomes 24, and anything else
        // becomes 20.
        val newSize = if (size == 20) 24 else 20
        // Tapping the current size opens the list of sizes that holds the new one.
        compose.onNodeWithText("$size").performScrollTo().performClick()
        compose.onNodeWithText("$newSize").performScrollTo().performClick()
        compose.onNodeWithText("Read only").performScrollTo().performClick()
        compose.onNodeWithText("Monospace").performScrollTo().performClick()
        // Waits for both writes, since the restart below would otherwise load old values.
        compose.waitUntil { compose.activity.stored(Setting.STYLE) == EditorStyle.MONOSPACE && compose.activity.stored(Setting.FontSize) == newSize }

        restart()
        // After the recreate, every switch must read the opposite of its earlier state.
        compose.waitUntil { toggles.indices.all { switch(it).isOn() != before[it] } }
        compose.onNodeWithText("$newSize").assertExists()
        compose.onNodeWithText("Monospace").assertIsSelected()
        assertEquals(EditorMode.READ, compose.activity.stored(Setting.MODE))
        // The style change is also reported as an analytics user property, which shows up in the
        // captured log.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "setUserProperty text_style=MONOSPACE" })
    }

    @Test
    fun pickedLanguageIsAppliedAndShownSelected() {
        openSettings()
        compose.onNodeWithText("Language").performClick()
        compose.onNodeWithText("Deutsch").performClick()
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        restart()
        // After the restart, the language row is reached through the text Deutsch, and the option
        // list then marks it as selected.
        compose.onNodeWithText("Deutsch").performClick()
        compose.onNode(hasText("Deutsch") and isSelectable()).assertIsSelected()
    }

    @Test
    fun markerOpensForPremiumUsersOnly() {
        openSettings()
        compose.onNodeWithText("Time marker").performScrollTo().performClick()
        paywallShown()
        Purchases.sharedInstance.setEntitlementActiveForTest("premium", true)
        compose.onNodeWithText("Close").performClick()

        compose.onNodeWithText("Time marker").performScrollTo().performClick()
        // The marker field is found by the stored marker text it shows before editing.
        compose.onNode(hasSetTextAction() and hasText(compose.activity.stored(Setting.MARKER))).performTextReplacement("@day.@month @hours")
        compose.onNodeWithText("Apply").performClick()
        compose.waitUntil { compose.activity.stored(Setting.MARKER) == "@day.@month @hours" }

        restart()
        compose.onNodeWithText("@day.@month @hours").assertExists()
    }

    @Test
    fun lineHeightIsLockedUnlessFreeOrPremium() {
        // Matches any node with progress range info; the lookup runs only when the matcher is
        // used, so it can be built before the screen opens.
        val slider = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
        openSettings()
        slider.performScrollTo().assertIsNotEnabled()
        compose.onNodeWithText("Line height").performClick()
        paywallShown()
        // The remote flag alone unlocks the slider. It is turned off again before the premium
        // step, so that step depends only on the entitlement.
        setRemoteValue("is_line_height_free", "true")
        compose.onNodeWithText("Close").performClick()
        slider.performScrollTo().assertIsEnabled()
        setRemoteValue("is_line_height_free", "false")

        Purchases.sharedInstance.setEntitlementActiveForTest("premium", true)
        // The slider is checked again after leaving and reopening settings, this time with the
        // entitlement active.
        compose.onNodeWithContentDescription("Back").performClick()
        openSettings()
        slider.performScrollTo().assertIsEnabled().performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        compose.waitUntil { compose.activity.stored(Setting.LineHeight) == 1.5f }
    }

    @Test
    fun aboutRowsOpenTheirPages() {
        openSettings()
        val urls = listOf("Rate the app", "Privacy policy").map {
            compose.onNodeWithText(it).performScrollTo().performClick()
            // Each about row must start a VIEW intent, and its data string is collected for the
            // comparison below.
            shadowOf(compose.activity).nextStartedActivity.also { intent -> assertEquals(Intent.ACTION_VIEW, intent.action) }.dataString
        }
        assertEquals(listOf("https://play.google.com/store/apps/details?id=com.beldator.txteditor", "https://developer.example/apps/TxTEditor/privacy"), urls)
    }
}
