/*
 * Exercises the static and instance calls of OverlayHelper one after another in a single test. The
 * calls cover curve interpolation, the HSV colour helpers, the notification settings intent,
 * install result logging, ad overlay launching, the cookie manager and navigation back stack
 * entries. Each block builds its own inputs. ShadowLog is cleared before the logging block, so
 * only that block's lines are counted.
 */
package app.overlay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.AdOpenedListener
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OverlayHelperTest {

    @Test
    fun publicCallsWork() {
        // interpolate: exact points, between points, below the first, past the last, sign carried over.
        val xs = floatArrayOf(1f, 2f)
        // The curve has the points (1,10) and (2,30), with a slope of 20 between them.
        val ys = floatArrayOf(10f, 30f)
        assertEquals(30f, OverlayHelper.interpolate(2f, xs, ys))
        // The magnitude 1.5 lies halfway between the points, giving 20, and the input's negative
        // sign then makes it -20.
        assertEquals(-20f, OverlayHelper.interpolate(-1.5f, xs, ys))
        // Below the first x, the expected value scales the first y: 0.5 / 1 × 10 = 5.
        assertEquals(5f, OverlayHelper.interpolate(0.5f, xs, ys))
        // Past the last x, it scales the last y: 4 / 2 × 30 = 60.
        assertEquals(60f, OverlayHelper.interpolate(4f, xs, ys))

        // hsvColor / hsvChannel: pure green, red at hue 0, out of range rejected.
        assertEquals(0f, OverlayHelper.hsvChannel(5, 120f, 1f, 1f))
        // Colours are compared as the packed value of the Compose colour, converted to Long.
        assertEquals(Color.Green.value.toLong(), OverlayHelper.hsvColor(120f, 1f, 1f))
        assertEquals(Color.Red.value.toLong(), OverlayHelper.hsvColor(0f, 1f, 1f))
        // Hue 361 lies beyond the 0 to 360 range and must throw.
        assertThrows(IllegalArgumentException::class.java) { OverlayHelper.hsvColor(361f, 1f, 1f) }

        // notificationSettingsIntent names this app.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val settings = OverlayHelper(0).notificationSettingsIntent(activity)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(activity.packageName, settings.getStringExtra("app_package"))

        // Install results: successes at debug level, failures at error level with their cause; kind 24 is silent.
        ShadowLog.clear()
        OverlayHelper(0).onResultReceived(1, null)
        val cause = IOException("disk")
        OverlayHelper(0).onResultReceived(7, cause)
        OverlayHelper(24).onResultReceived(1, null)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Only two lines appear, because the instance built with 24 logs nothing for the same
        // success code.
        assertEquals(listOf(Log.DEBUG to "RESULT_INSTALL_SUCCESS", Log.ERROR to "RESULT_IO_EXCEPTION"), logs.map { it.type to it.msg })
        assertSame(cause, logs[1].throwable)

        // Ad overlay: a plain overlay starts the ads activity with the parcel; type 4 without a listener only
        // notifies the ad listener.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val view = AdOverlayInfoParcel.AdView(null)
        val parcel = AdOverlayInfoParcel(0, null, null, null, view, null, null, null, AdOverlayInfoParcel.VersionInfo(true))
        OverlayHelper.launchAdOverlay(app, parcel, true, null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.google.android.gms.ads.AdActivity", started.component!!.className)
        assertTrue(started.getBooleanExtra("shouldCallOnOverlayOpened", false))
        // The activity is started from the application context, which has no activity task to
        // join, so the intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        var opened = 0
        val listener = object : AdOpenedListener { override fun onAdOpened() { opened++ } }
        // The ad listener counts its calls so a single notification can be checked, and the empty
        // started-activity queue afterwards shows that nothing was launched.
        OverlayHelper.launchAdOverlay(app, AdOverlayInfoParcel(4, null, null, listener, view, null, null, null, AdOverlayInfoParcel.VersionInfo(false)), false, null)
        assertEquals(1, opened)
        assertNull(shadowOf(app).nextStartedActivity)

        // The cookie manager is handed out to app processes.
        assertNotNull(OverlayHelper.getCookieManager())

        // Nav entries for one destination get distinct ids.
        val destination = NavDestination("test")
        // Two entries for the same destination and state must still be told apart by their ids.
        val first = OverlayHelper.createNavEntry(app, destination, null, Lifecycle.State.CREATED, null)
        val second = OverlayHelper.createNavEntry(app, destination, null, Lifecycle.State.CREATED, null)
        assertSame(destination, first.destination)
        assertNotEquals(first.id, second.id)
    }
}
