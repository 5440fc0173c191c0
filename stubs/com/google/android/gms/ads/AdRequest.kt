// Stand-in for Google Mobile Ads' AdRequest (not served by the registry): a request with no targeting.
package com.google.android.gms.ads

/** One ad request. */
class AdRequest private constructor() {
    /** The request data handed to the internal loaders (AppOpenAdLoader reads it); empty here. */
    @JvmField
    val data: Any = Any()

    /** Builds a request. */
    class Builder {
        fun build() = AdRequest()
    }
}
