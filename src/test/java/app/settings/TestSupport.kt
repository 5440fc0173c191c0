/*
 * Shared test helpers: a blocking read and reset of the settings store, a reflective write into
 * remote config's value map, a toggle-state check, and a wait that pumps the main looper. Tests
 * use the wait after asynchronous writes.
 */
package app.settings

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsNodeInteraction
import app.settings.image.Setting
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** The stored value of [setting]. */
fun <T> Context.stored(setting: Setting<T>): T = runBlocking { AppSettings(this@stored).settingFlow(setting).first() }

/** Puts the defaults back for [settings] (the store outlives a test in this process). */
@Suppress("UNCHECKED_CAST")
fun Context.resetSettings(vararg settings: Setting<*>) = runBlocking {
    // The cast to Setting<Any?> lets each setting's own defaultValue be written back, whatever its
    // type.
    for (s in settings) AppSettings(this@resetSettings).updateSetting(s as Setting<Any?>, s.defaultValue)
}

/** Sets one remote-config value (the stand-in answers from its defaults only), or removes it. */
@Suppress("UNCHECKED_CAST")
fun setRemoteValue(key: String, value: String?) {
    // Reaches the private "values" field by reflection; if that field is renamed, getDeclaredField
    // throws NoSuchFieldException.
    val field = FirebaseRemoteConfig::class.java.getDeclaredField("values").apply { isAccessible = true }
    val values = field.get(Firebase.remoteConfig) as MutableMap<String, String>
    if (value == null) values.remove(key) else values[key] = value
}

/**
 * True only for ToggleableState.On; Off, Indeterminate or a node without that property all give
 * false.
 */
fun SemanticsNodeInteraction.isOn() =
    fetchSemanticsNode().config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On

/** Runs the main looper until [condition] holds (at most 5 s), then asserts it. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        // Each round drains the main looper and then sleeps 20 ms, so the 5 s limit allows about
        // 250 rounds.
        Thread.sleep(20)
    }
    // The condition is checked once more here, so a timeout fails the test instead of returning
    // quietly.
    assertTrue(condition())
}
