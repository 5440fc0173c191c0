// Stand-in for an internal Google Mobile Ads service holder (not served by the registry) that
// app/overlay/OverlayHelper.kt reads as U3.l_2.B, under the names it uses.
package U3

import android.util.Log

/** The ads services: [a] the intent launcher, [c] the utilities, [g] the crash reporter. */
class l_2 {
    val a = G4.D_2()
    val c = Y3.K_2()
    val g = Reporter()

    /** Writes reported failures to the log. */
    class Reporter {
        fun g(tag: String, e: Throwable) {
            Log.e("Ads", tag, e)
        }
    }

    companion object {
        @JvmField
        val B = l_2()
    }
}
