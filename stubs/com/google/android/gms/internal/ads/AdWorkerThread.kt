// Stand-in for an internal Google Mobile Ads worker thread (not served by the registry) that
// app/overlay/OverlayHelper.kt starts. It records its text in the log.
package com.google.android.gms.internal.ads

import android.util.Log

/** A thread doing work of [kind] for [text]. */
class AdWorkerThread(val kind: Int, val text: String) : Thread() {
    override fun run() {
        Log.d("Ads", "work $kind: $text")
    }
}
