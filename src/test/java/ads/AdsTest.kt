/*
 * Checks the ad rules for saving under Robolectric. A fixed die stands in for chance, and the
 * AdManager log lines show what a save decided. The remote save chance is clamped to the range 0
 * to 100, and free users alone get the interstitial. Through the editor's handler the roll happens
 * on the main thread. An app-open load reports its failure through the callback, and a locked
 * feature either unlocks for premium users or shows the paywall.
 */
package ads

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.ads.load.AppOpenAdLoader
import app.editor.TestDocuments
import app.editor.actions.ActionShowSaveDialog
import app.editor.ui.EditorActionHandler
import app.editor.screen.SaveFileAction
import app.settings.setRemoteValue
import app.wiring.AppComponent
import app.wiring.SwitchingProvider
import com.beldator.txteditor.MainActivity
import com.beldator.txteditor.TXTEditorApp
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.AppOpenLoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** A roll of the dice that always gives [value]; [rolledOn] is the thread of the last roll. */
    private class Roll(private val value: Int) : Random() {
        var rolledOn: Thread? = null
        // Every draw from this Random is the fixed value, whatever the bit count asked for.
        override fun nextBits(bitCount: Int) = value
        // Records the calling thread, so the test can tell where the roll ran.
        override fun nextInt(until: Int) = value.also { rolledOn = Thread.currentThread() }
    }

    @Test
    fun saveInterstitialRollsTheClampedChanceForFreeUsersOnly() {
        val component = (compose.activity.application as TXTEditorApp).generatedComponent() as AppComponent
        val viewModel = SwitchingProvider(component, 2, 1).get() as EditorViewModel
        val premium = mutableStateOf(false)
        // What the ad manager logs when a save has the remote chance [chance] and the dice roll 0.
        fun save(chance: String): List<String> {
            setRemoteValue("save_file_ad_chance", chance)
            val adManager = AdManager(compose.activity, Roll(0))
            // Only the lines logged after this mark belong to this save.
            val before = ShadowLog.getLogsForTag("AdManager").size
            SaveFileAction(adManager, viewModel, premium, 1).invoke()
            return ShadowLog.getLogsForTag("AdManager").drop(before).map { it.msg }
        }
        // 250 is clamped to 100%, and the roll of 0 then asks for an interstitial, which fails
        // with no fill.
        assertEquals(listOf("interstitial chance 100%", "SAVE_FILE_INTERSTITIAL: LoadAdError(3, No fill.)"), save("250"))
        assertEquals(listOf("interstitial chance 0%"), save("-5"))
        // 4294967346 is 2^32 + 50, and the expected 50% matches its low 32 bits.
        assertEquals(listOf("interstitial chance 50%", "SAVE_FILE_INTERSTITIAL: LoadAdError(3, No fill.)"), save("4294967346"))

        // A save through the editor's handler writes on a worker thread, and rolls for the ad on the main thread.
        Robolectric.setupContentProvider(TestDocuments::class.java, "test.documents")
        File(compose.activity.cacheDir, "ad.txt").writeText("")
        val roll = Roll(0)
        compose.runOnUiThread {
            viewModel.writeFile(TestDocuments.uri("ad.txt"))
            viewModel.setText(TextFieldValue("saved"))
            EditorActionHandler(AdManager(compose.activity, roll), {}, {}, premium, viewModel)(ActionShowSaveDialog)
        }
        // Polls up to 100 times, letting the main thread run and sleeping 50 ms, until the roll
        // has happened.
        repeat(100) { if (roll.rolledOn == null) { compose.waitForIdle(); Thread.sleep(50) } }
        assertEquals(Looper.getMainLooper().thread, roll.rolledOn)

        premium.value = true
        // A premium user gets neither a roll nor an ad, even at the highest chance.
        assertEquals(emptyList<String>(), save("250"))
        setRemoteValue("save_file_ad_chance", "20")

        var appOpen: LoadAdError? = null
        AppOpenAdLoader(compose.activity, "app_open", AdRequest.Builder().build(), object : AppOpenLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                appOpen = error
            }
        }).run()
        // Nothing waits between run and this check, so the failure is expected to be delivered
        // before run returns.
        assertEquals(LoadAdError.NO_FILL, appOpen)
    }

    @Test
    fun lockedFeatureOpensForPremiumAndOtherwiseThePaywall() {
        val unlocked = mutableStateOf(false)
        // With premium, the action sets the unlocked state.
        compose.runOnUiThread { SaveFileAction(compose.activity.navController, mutableStateOf(true), unlocked, 2).invoke() }
        assertTrue(unlocked.value)
        compose.runOnUiThread { SaveFileAction(compose.activity.navController, mutableStateOf(false), mutableStateOf(false), 2).invoke() }
        // Without premium, the paywall opens and shows the message for a build without purchases.
        compose.onNodeWithText("Purchases are not available in this build.").assertExists()
    }
}
