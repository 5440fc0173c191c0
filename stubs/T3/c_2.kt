// Stand-in for an internal Google Mobile Ads worker thread (not served by the registry) that
// app/overlay/OverlayHelper.kt starts, under the name it uses. It records its text in the log.
package T3

import android.util.Log

/** A thread doing work of [kind] for [text]. */
class c_2(val kind: Int, val text: String) : Thread() {
    override fun run() {
        Log.d("Ads", "work $kind: $text")
    }
}
