// Stand-ins for internal Google Mobile Ads classes (not served by the registry) that app/overlay/OverlayHelper.kt
// names, under the names it uses: the ad click listener and the flag reader.
package V3

import com.google.android.gms.internal.ads.B7

/** Told when an ad is clicked. */
interface a_2 {
    fun w()
}

/** Client settings; [c] reads flags. */
class r_2 {
    val c = FlagReader()

    /** Answers each flag's own value (there is no server to override it). */
    class FlagReader {
        fun a(flag: B7): Any = flag.value
    }

    companion object {
        @JvmField
        val d = r_2()
    }
}
