// Stand-ins for internal Google Mobile Ads classes (not served by the registry) that app/ads/load/AppOpenAdLoader.java
// and app/overlay/OverlayHelper.kt name, under the names the code uses. The app-open load ends with no ad.
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError

/** The app-open load callback: told how a load ended. */
open class Wm {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

/** One app-open ad load for [adUnitId]; [e] runs it. */
class m6(
    val context: Context,
    val adUnitId: String,
    val requestData: Any?,
    val adType: Int,
    val callback: Wm
) {
    /** Runs the load: there are no ads, so it ends with a no-fill error. */
    fun e() {
        callback.onAdFailedToLoad(LoadAdError.NO_FILL)
    }
}

/** Crash reporter: writes what it is given to the log. */
class dc private constructor() {
    fun a(tag: String, e: Throwable) {
        Log.e("Ads", tag, e)
    }

    companion object {
        private val instance = dc()

        @JvmStatic
        fun c(context: Context): dc = instance
    }
}

/** A feature flag with its [value]. */
class B7(val value: Any)

/** Flags read by the overlay launch. */
object F7_2 {
    /** Launch overlays through the tracking path: off. */
    @JvmField
    val Fc = B7(false)
}

/** Ad listener told when an overlay opens. */
interface Dj {
    fun F()
}

/** Ad click tracker handed to the overlay launch. */
open class pm
