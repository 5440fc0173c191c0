// Stand-in for internal Google Mobile Ads utilities (not served by the registry) that app/overlay/OverlayHelper.kt
// names: starting the ad overlay activity.
package com.google.android.gms.internal.ads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

/** Ads utilities. */
class AdUtilities {
    companion object {
        /** Starts [intent] as [startActivity] does; the tracker and extra info have nothing to track here. */
        @JvmStatic
        fun startActivityTracked(context: Context, intent: Intent, tracker: ClickTracker?, extraInfo: String?) = startActivity(context, intent)

        /** Starts [intent]; without the ads activity in the app the failure is logged. */
        @JvmStatic
        fun startActivity(context: Context, intent: Intent) {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w("Ads", "ad overlay not shown: ${e.message}")
            }
        }
    }
}
