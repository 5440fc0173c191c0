// Stand-ins for internal Google Mobile Ads classes (not served by the registry) that app/overlay/OverlayHelper.kt
// names: a work-starting interface, its options, its status and a log.
package com.google.android.gms.internal.ads

import android.util.Log

/** Starts work for a text and answers its status. */
interface AdWorkStarter {
    fun startWork(text: String): AdWorkStatus
}

/** Options of the work starter; it carries nothing. */
class AdWorkOptions

/** Status of a started piece of work. */
enum class AdWorkStatus { SUCCESS }

/** The ads log. */
object AdsLog {
    fun error(message: String, e: Throwable) {
        Log.e("Ads", message, e)
    }
}
