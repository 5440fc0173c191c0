// Stand-in for internal Google Mobile Ads utilities (not served by the registry) that app/overlay/OverlayHelper.kt
// names, under the name it uses: starting the ad overlay activity.
package Y3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.internal.ads.pm

/** Ads utilities. */
class K_2 {
    companion object {
        /** Starts [intent] as [p] does; the tracker and extra info have nothing to track here. */
        @JvmStatic
        fun r(context: Context, intent: Intent, tracker: pm?, extraInfo: String?) = p(context, intent)

        /** Starts [intent]; without the ads activity in the app the failure is logged. */
        @JvmStatic
        fun p(context: Context, intent: Intent) {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w("Ads", "ad overlay not shown: ${e.message}")
            }
        }
    }
}
