// Stand-in for the internal Google Mobile Ads service holder (not served by the registry) that
// app/overlay/OverlayHelper.kt reads as AdsServices.instance.
package com.google.android.gms.internal.ads

import android.util.Log

/** The ads services: the intent [launcher], the [utilities] and the crash [reporter]. */
class AdsServices {
    val launcher = AdIntentLauncher()
    val utilities = AdUtilities()
    val reporter = Reporter()

    /** Writes reported failures to the log. */
    class Reporter {
        fun report(tag: String, e: Throwable) {
            Log.e("Ads", tag, e)
        }
    }

    companion object {
        @JvmField
        val instance = AdsServices()
    }
}
