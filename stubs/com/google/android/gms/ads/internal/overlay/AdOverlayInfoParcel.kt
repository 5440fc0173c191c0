// Stand-in for Google Mobile Ads' AdOverlayInfoParcel (not served by the registry): the description of an ad
// overlay, with the fields app/overlay/OverlayHelper.kt reads, under the names it uses.
package com.google.android.gms.ads.internal.overlay

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.ads.Dj

/**
 * An ad overlay: [G] its type (4 = launch an intent), [y] the overlay listener, [x] the click listener, [Q] the
 * ad listener, [z] the ad view, [w] the launcher intent info, [E] the launcher's listener, [M] extra info and
 * [I] the version info.
 */
class AdOverlayInfoParcel(
    val G: Int,
    val y: Any?,
    val x: V3.a_2?,
    val Q: Dj?,
    val z: AdView,
    val w: X3.g_2?,
    val E: Any?,
    val M: String?,
    val I: VersionInfo
) : Parcelable {

    /** The ad view that opens the overlay; zzi() gives its activity. */
    class AdView(private val activity: Activity?) {
        fun zzi(): Activity? = activity
    }

    /** Version info; [z] says whether the client jar is used. */
    class VersionInfo(val z: Boolean)

    override fun describeContents() = 0

    // The stand-in only travels inside one process, so it writes nothing.
    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
