/*
 * Checks AnalyticsSenderImpl against the real FirebaseAnalytics under Robolectric, whose calls
 * appear as Logcat lines under the tag FirebaseAnalytics. String, Int and Double params are
 * logged, Long and Boolean ones throw IllegalArgumentException and log nothing, and user
 * properties are set. A second test reads the remote-config defaults the application set at start.
 */
package com.beldator.txteditor.analytics

import androidx.test.core.app.ApplicationProvider
import com.beldator.txteditor.analytics.data.AnalyticsSenderImpl
import com.beldator.txteditor.analytics.domain.AnalyticsEvent
import com.beldator.txteditor.analytics.domain.AnalyticsProperty
import com.beldator.txteditor.analytics.domain.events.ScreenView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import remoteconfig.RemoteConfigKey
import remoteconfig.RemoteConfigManager

@RunWith(RobolectricTestRunner::class)
class AnalyticsSenderImplTest {

    private fun sent() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /**
     * An anonymous AnalyticsEvent, so any name and parameter map can be tried.
     */
    private fun event(name: String, params: Map<String, Any>) = object : AnalyticsEvent {
        override val eventName = name
        override val params = params
    }

    @Test
    fun sendsStringIntAndDoubleParamsAndRejectsOtherTypes() {
        val sender = AnalyticsSenderImpl(FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()))

        sender.sendEvent(ScreenView("Editor"))
        sender.sendEvent(event("typed", mapOf("s" to "a", "i" to 7, "d" to 2.5)))
        assertThrows(IllegalArgumentException::class.java) { sender.sendEvent(event("long", mapOf("n" to 1L))) }
        assertThrows(IllegalArgumentException::class.java) { sender.sendEvent(event("flag", mapOf("b" to true))) }
        sender.setUserProperty(object : AnalyticsProperty {
            override val propertyName = "text_style"
            override val parameter = "Serif"
        })

        val log = sent()
        // ScreenView("Editor") sets both screen_name and screen_class to the given name.
        assertTrue(log.any { it.startsWith("logEvent screen_view ") && "screen_name=Editor" in it && "screen_class=Editor" in it })
        val typed = log.single { it.startsWith("logEvent typed ") }
        // Each value must be followed by a comma or a closing brace, so i=7 would not match a
        // logged i=70.
        listOf("s=a[,}]", "i=7[,}]", "d=2.5[,}]").forEach { assertTrue(typed, Regex(it) in typed) }
        // Nothing is logged for a rejected event, so the type check runs before logging.
        assertFalse(log.any { it.startsWith("logEvent long") || it.startsWith("logEvent flag") })
        assertTrue("setUserProperty text_style=Serif" in log)
    }

    @Test
    fun appStartSetsRemoteConfigDefaultsFromXml() {
        // TXTEditorApp.onCreate gave the defaults from res/xml/remote_config_defaults.xml.
        val config = RemoteConfigManager()
        assertEquals(20L, config.getLong(RemoteConfigKey.SAVE_FILE_AD_CHANCE))
        assertEquals(3L, config.getLong(RemoteConfigKey.FREE_BACKGROUND_IMAGES))
        assertFalse(config.getBoolean(RemoteConfigKey.IS_LINE_HEIGHT_FREE))
    }
}
