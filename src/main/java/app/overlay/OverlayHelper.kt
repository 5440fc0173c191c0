/*
 * Gathers unrelated helpers in one class. The companion holds static utilities: piecewise-linear
 * interpolation, HSV-to-sRGB packed colors, navigation back-stack entry creation, cookie manager
 * lookup, and launching an ad overlay. An overlay launch either goes straight to AdIntentLauncher
 * or sends an explicit AdActivity intent. The instance implements many callback interfaces, mostly
 * with empty bodies or fixed results. Its only state is kind, set once at construction. kind 24
 * silences the profile-installer callbacks, and kind 23 makes toString report RectangleShape.
 * hsvColor builds each color channel through hsvChannel, and launchAdOverlay reads the flag from
 * ClientSettings before choosing how to start the activity.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.overlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.CookieManager
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.AdClickListener
import com.google.android.gms.internal.ads.AdIntentLauncher
import com.google.android.gms.internal.ads.AdOpenedListener
import com.google.android.gms.internal.ads.AdUtilities
import com.google.android.gms.internal.ads.AdWorkOptions
import com.google.android.gms.internal.ads.AdWorkStarter
import com.google.android.gms.internal.ads.AdWorkStatus
import com.google.android.gms.internal.ads.AdWorkerThread
import com.google.android.gms.internal.ads.AdsLog
import com.google.android.gms.internal.ads.AdsServices
import com.google.android.gms.internal.ads.ClickTracker
import com.google.android.gms.internal.ads.ClientSettings
import com.google.android.gms.internal.ads.Flag
import com.google.android.gms.internal.ads.Flags
import com.google.android.gms.internal.ads.LauncherIntentExtra
import com.google.android.gms.internal.ads.LauncherIntentInfo
import androidx.navigation.NavDestination
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.abs
import kotlin.math.sign
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.profileinstaller.ProfileInstaller
import coil.memory.MemoryCache
import coil.memory.WeakMemoryCache
import coil.network.NetworkObserver

// kind selects the variant used by r, t and toString
class OverlayHelper(@JvmField val kind: Int) :
    AdWorkStarter, WeakMemoryCache, app.cache.BitmapPool, NetworkObserver, ProfileInstaller.DiagnosticsCallback, MenuPresenter.Callback, Shape {

    /**
     * Any AdWorkOptions give kind 5, which takes the default branch of r, t and toString.
     */
    constructor(options: AdWorkOptions) : this(5)

    companion object {

        // Mutable static slot shared by all callers; nothing in this class assigns it, so it stays
        // null until outside code sets it.
        @JvmField
        var instance: OverlayHelper? = null

        // Looks up x in the sorted xpoints table and interpolates linearly between neighbouring points;
        // past the last point the last ratio is applied to x. The sign of x carries over to the result.
        @JvmStatic
        fun interpolate(x: Float, xpoints: FloatArray, ypoints: FloatArray): Float {
            // xpoints must be sorted ascending and non-empty, and ypoints must be at least as
            // long, because binarySearch and the index arithmetic below depend on both.
            val absX = abs(x)
            val direction = sign(x)
            val index: Int = xpoints.binarySearch(absX)
            if (index >= 0) {
                return ypoints[index] * direction
            } else {
                // A negative binarySearch result encodes the insertion point as -(insertionPoint +
                // 1). For xpoints [1, 2] and |x| = 1.5 the search returns -2, so insertionPoint is
                // 1.
                val insertionPoint = -(index + 1)
                // True when |x| lies beyond the last table point. Example with xpoints [1, 2],
                // ypoints [10, 20] and x = 4: insertionPoint is 2, and 2 - 1 >= 1 holds.
                if (insertionPoint - 1 >= xpoints.size - 1) {
                    val lastX = xpoints[xpoints.size - 1]
                    val lastY = ypoints[xpoints.size - 1]
                    if (lastX == 0f) {
                        return 0f
                    }
                    // Scales by the last ratio, so 20 / 2 * 4 gives 40. Using x rather than absX
                    // keeps the sign without multiplying by direction.
                    return lastY / lastX * x
                } else {
                    val lowerX: Float
                    val upperX: Float
                    val lowerY: Float
                    val upperY: Float
                    // Below the first point the segment starts at the origin. For x = 0.5 with the
                    // table above, the result is 0 + 10 * 0.5 = 5.
                    if (insertionPoint - 1 == -1) {
                        lowerX = 0f
                        lowerY = 0f
                        upperX = xpoints[0]
                        upperY = ypoints[0]
                    } else {
                        lowerX = xpoints[insertionPoint - 1]
                        upperX = xpoints[insertionPoint]
                        lowerY = ypoints[insertionPoint - 1]
                        upperY = ypoints[insertionPoint]
                    }
                    val delta = upperX - lowerX
                    // Equal neighbours would divide by zero, so the factor falls back to 0 and the
                    // lower y is returned.
                    val factor = if (upperX == lowerX) {
                        0f
                    } else {
                        (absX - lowerX) / delta
                    }
                    // The clamp keeps the factor within 0..1. For |x| = 1.5 between (1, 10) and
                    // (2, 20) the factor is 0.5, giving 15, and a negative x turns it into -15.
                    val clipped = max(0f, min(1f, factor))
                    val interpolated = lowerY + (upperY - lowerY) * clipped
                    return direction * interpolated
                }
            }
        }

        // Each call gets a fresh random UUID string as the entry id, so two entries for the same
        // destination never share an id.
        @JvmStatic
        fun createNavEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: androidx.lifecycle.Lifecycle.State,
            viewModelStoreProvider: androidx.navigation.NavViewModelStoreProvider?
        ): NavBackStackEntry {
            return NavBackStackEntry.create(
                androidx.navigation.internal.NavContext(context),
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                UUID.randomUUID().toString(),
                null
            )
        }

        // Returns the packed bits of opaque black, with the unsigned Color value reinterpreted as
        // a Long.
        @JvmStatic
        fun defaultColor(): Long {
            return Color.Black.value.toLong()
        }

        // Rejects out-of-range components with IllegalArgumentException, including NaN, since NaN
        // fails every comparison. It then packs an opaque sRGB color.
        @JvmStatic
        fun hsvColor(hue: Float, saturation: Float, value: Float): Long {
            val colorSpace: androidx.compose.ui.graphics.colorspace.Rgb = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
            if (!(0f <= hue) || !(hue <= 360f) || !(0f <= saturation) || !(saturation <= 1f) || !(0f <= value) || !(value <= 1f)) {
                throw IllegalArgumentException("HSV ($hue, $saturation, $value) must be in range (0..360, 0..1, 0..1)")
                throw NullPointerException()
            }
            // Offsets 5, 3 and 1 yield red, green and blue. For hue 0, saturation 1 and value 1
            // these are 1, 0 and 0, giving pure red.
            return Color(
                hsvChannel(5, hue, saturation, value),
                hsvChannel(3, hue, saturation, value),
                hsvChannel(1, hue, saturation, value),
                1f,
                colorSpace
            ).value.toLong()
        }

        // k is the hue position in sixths, shifted by n. The clamped ramp min(k, 4 - k, 1) decides
        // how much chroma (saturation * value) is removed from value. For n = 3 and hue 0, k = 3,
        // the ramp is 1, and the channel is 0.
        @JvmStatic
        fun hsvChannel(n: Int, hue: Float, saturation: Float, value: Float): Float {
            val k = (hue / 60f + n) % 6f
            return value - max(0f, min(k, min(4 - k, 1f))) * (saturation * value)
        }

        // Callers must handle null, which comes from the uid check or from any Throwable raised
        // while getting the instance.
        @JvmStatic
        fun getCookieManager(): CookieManager? {
            val util: AdUtilities = AdsServices.instance.utilities
            val myUid = android.os.Process.myUid()
            // no cookie manager for root and system processes
            if (myUid == 0 || myUid == 1000) {
                return null
            }
            // The failure is both logged and reported under the label
            // ApiLevelUtil.getCookieManager before null is returned.
            return try {
                CookieManager.getInstance()
            } catch (e: Throwable) {
                AdsLog.error("Failed to obtain CookieManager.", e)
                AdsServices.instance.reporter.report("ApiLevelUtil.getCookieManager", e)
                null
            }
        }

        // shouldCallOnOverlayOpened only reaches the AdActivity intent path. The direct launcher
        // path ignores it.
        @JvmStatic
        fun launchAdOverlay(
            context: Context,
            parcel: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean,
            adTracker: ClickTracker?
        ) {
            // Overlays with type 4 and no overlay listener skip AdActivity. The click listener and ad
            // listener are notified, and then AdIntentLauncher.launch performs the launch.
            if (parcel.type == 4 && parcel.overlayListener == null) {
                val clickListener: AdClickListener? = parcel.clickListener
                clickListener?.onAdClicked()
                val adListener: AdOpenedListener? = parcel.adListener
                adListener?.onAdOpened()
                val activity: Activity? = parcel.adView.activity()
                val launcherInfo: LauncherIntentInfo? = parcel.launcherInfo
                // The parcel's own activity is used only when launcherInfo asks for it with useAdActivity and
                // the activity exists.
                val launchContext: Context =
                    if (launcherInfo != null && launcherInfo.useAdActivity && activity != null) activity else context
                val launcher: AdIntentLauncher = AdsServices.instance.launcher
                val launcherExtra: LauncherIntentExtra? = if (launcherInfo != null) launcherInfo.extra else null
                val extraInfo: String? = parcel.extraInfo
                AdIntentLauncher.launch(launchContext, launcherInfo, parcel.launcherListener, launcherExtra, adTracker, extraInfo)
                return
            }
            // This path targets AdActivity by explicit class name, resolved within the caller's
            // context package.
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.versionInfo.useClientJar)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            val bundle = Bundle(1)
            // The parcel is wrapped in a one-entry Bundle, and that Bundle is put under the same
            // key as an intent extra, so the receiver must read the Bundle first.
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // The extra flag is added only when the context is not an Activity.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            val flag: Flag = Flags.launchThroughTracker
            // When the flag is on, the launch goes through AdUtilities.startActivityTracked, which also receives
            // the tracker and parcel.extraInfo. Otherwise the plain AdUtilities.startActivity is used.
            if (ClientSettings.instance.flags.read(flag) as Boolean) {
                val util: AdUtilities = AdsServices.instance.utilities
                AdUtilities.startActivityTracked(context, intent, adTracker, parcel.extraInfo)
                return
            }
            val util: AdUtilities = AdsServices.instance.utilities
            AdUtilities.startActivity(context, intent)
        }
    }

    private fun noOp() {}

    private fun ignoreResult(code: Int, data: Any?) {}

    /**
     * The cache interfaces are implemented as a store that keeps nothing. set drops the bitmap,
     * get always returns null, keys is always empty and remove always reports false.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}

    /**
     * Always reports the network as online, whatever the real state.
     */
    override val isOnline: Boolean get() {
        return true
    }

    /**
     * The outline is a rectangle from the origin spanning the full size, independent of layout
     * direction and density.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    override fun trimMemory(level: Int) {}

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override val keys: Set<MemoryCache.Key> get() = emptySet()

    override fun remove(key: MemoryCache.Key): Boolean = false

    override fun clearMemory() {}

    override fun onCloseMenu(menu: MenuBuilder, closing: Boolean) {}

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    /**
     * Builds an app-notification-settings intent that carries the activity's package name and uid
     * as extras. Starting it is left to the caller.
     */
    fun notificationSettingsIntent(activity: Activity): Intent {
        val intent = Intent()
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        return intent
    }

    /**
     * Ignores both arguments and always returns 3.
     */
    fun networkInfoCode(context: Context, manager: TelephonyManager): Int {
        return 3
    }

    /**
     * For every kind except 24, each diagnostic logs the same fixed message, whatever the code or
     * data.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        when (kind) {
            24 -> {}
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    fun initialize(context: Context) {}

    override fun shutdown() {}

    /**
     * Does nothing when kind is 24.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        when (kind) {
            24 -> {}
            else -> {
                // Codes 9, 0 and any other unlisted value map to an empty message, which is still
                // logged at debug level.
                val message = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 are logged as errors, with data cast to Throwable. Any other
                // non-null data type in those cases throws ClassCastException.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    Log.e("ProfileInstaller", message, data as Throwable?)
                }
            }
        }
    }

    /**
     * Only kind 23 overrides the text. Every other kind uses Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> "RectangleShape"
            else -> super.toString()
        }
    }

    fun isSupported(context: Context): Boolean {
        return false
    }

    fun audioState(manager: AudioManager): Int {
        return 0
    }

    fun onActivity(activity: Activity) {}

    /**
     * Looks up the telephony service by its "phone" name and casts it, so a missing service makes
     * the cast throw.
     */
    fun getNetworkType(context: Context): Int {
        return (context.getSystemService("phone") as TelephonyManager).networkType
    }

    /**
     * Starts the worker thread and returns SUCCESS at once, without waiting for or checking the
     * thread's work.
     */
    override fun startWork(text: String): AdWorkStatus {
        AdWorkerThread(1, text).start()
        return AdWorkStatus.SUCCESS
    }
}
