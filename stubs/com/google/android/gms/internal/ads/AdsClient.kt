// Stand-ins for internal Google Mobile Ads classes (not served by the registry) that app/overlay/OverlayHelper.kt
// names: the ad click listener and the client settings that read flags.
package com.google.android.gms.internal.ads

/** Told when an ad is clicked. */
interface AdClickListener {
    fun onAdClicked()
}

/** Client settings; [flags] reads flags. */
class ClientSettings {
    val flags = FlagReader()

    /** Answers each flag's own value (there is no server to override it). */
    class FlagReader {
        fun read(flag: Flag): Any = flag.value
    }

    companion object {
        @JvmField
        val instance = ClientSettings()
    }
}
