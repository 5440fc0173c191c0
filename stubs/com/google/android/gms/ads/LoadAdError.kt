// Stand-in for Google Mobile Ads' LoadAdError (not served by the registry): why a load ended with no ad.
package com.google.android.gms.ads

/** A failed load: [code] 3 is "no fill", the only outcome the stand-in has. */
class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError($code, $message)"

    companion object {
        /** The stand-in's answer to every load. */
        @JvmField
        val NO_FILL = LoadAdError(3, "No fill.")
    }
}
