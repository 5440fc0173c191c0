// Stand-ins for internal Google Mobile Ads classes (not served by the registry) that app/ads/load/AppOpenAdLoader.java
// and app/overlay/OverlayHelper.kt name. The app-open load ends with no ad.
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError

/** The app-open load callback: told how a load ended. */
open class AppOpenLoadCallback {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

/** One app-open ad load for [adUnitId]; [load] runs it. */
class AppOpenAdLoad(
    val context: Context,
    val adUnitId: String,
    val requestData: Any?,
    val adType: Int,
    val callback: AppOpenLoadCallback
) {
    /** Runs the load: there are no ads, so it ends with a no-fill error. */
    fun load() {
        callback.onAdFailedToLoad(LoadAdError.NO_FILL)
    }
}

/** Crash reporter: writes what it is given to the log. */
class CrashReporter private constructor() {
    fun report(tag: String, e: Throwable) {
        Log.e("Ads", tag, e)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(context: Context): CrashReporter = instance
    }
}

/** A feature flag with its [value]. */
class Flag(val value: Any)

/** Flags read by the overlay launch. */
object Flags {
    /** Launch overlays through the tracking path: off. */
    @JvmField
    val launchThroughTracker = Flag(false)
}

/** Ad listener told when an overlay opens. */
interface AdOpenedListener {
    fun onAdOpened()
}

/** Ad click tracker handed to the overlay launch. */
open class ClickTracker
