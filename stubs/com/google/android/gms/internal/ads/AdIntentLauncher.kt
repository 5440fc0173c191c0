// Stand-in for an internal Google Mobile Ads intent launcher (not served by the registry) that
// app/overlay/OverlayHelper.kt names. It launches nothing.
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log

/** Launches the intent an ad describes; the stand-in has no ads, so it only logs and answers false. */
class AdIntentLauncher {
    companion object {
        @JvmStatic
        fun launch(context: Context, info: LauncherIntentInfo?, listener: Any?, extra: LauncherIntentExtra?, tracker: ClickTracker?, extraInfo: String?): Boolean {
            Log.d("Ads", "launcher intent not started: stand-in")
            return false
        }
    }
}
