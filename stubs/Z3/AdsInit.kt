// Stand-ins for internal Google Mobile Ads classes (not served by the registry) that app/overlay/OverlayHelper.kt
// names, under the names it uses: an init interface, its options, its status and a log.
package Z3

import android.util.Log

/** Starts work for a text and answers its status. */
interface d_2 {
    fun zza(text: String): l_2
}

/** Options of the init interface; it carries nothing. */
class e_2

/** Status of a started piece of work. */
enum class l_2 { SUCCESS }

/** The ads log. */
object j {
    fun g(message: String, e: Throwable) {
        Log.e("Ads", message, e)
    }
}
