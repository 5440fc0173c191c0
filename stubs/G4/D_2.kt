// Stand-in for an internal Google Mobile Ads intent launcher (not served by the registry) that
// app/overlay/OverlayHelper.kt names, under the name it uses. It launches nothing.
package G4

import android.content.Context
import android.util.Log
import com.google.android.gms.internal.ads.pm

/** Launches the intent an ad describes; the stand-in has no ads, so it only logs and answers false. */
class D_2 {
    companion object {
        @JvmStatic
        fun h(context: Context, info: X3.g_2?, listener: Any?, extra: X3.a_2?, tracker: pm?, extraInfo: String?): Boolean {
            Log.d("Ads", "launcher intent not started: stand-in")
            return false
        }
    }
}
