// Stand-in for Google Mobile Ads (not served by the registry; ads are not rebuilt): initialization only records
// that it ran. No ad is ever served: every load ends with a no-fill error.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log

/** Ads SDK entry point. */
object MobileAds {
    /** Records the start-up in the log. */
    @JvmStatic
    fun initialize(context: Context) {
        Log.i("Ads", "MobileAds.initialize: stand-in, no ads are served")
    }
}
