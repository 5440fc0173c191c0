// Stand-in for Google Mobile Ads' AdOverlayInfoParcel (not served by the registry): the description of an ad
// overlay, with the fields app/overlay/OverlayHelper.kt reads.
package com.google.android.gms.ads.internal.overlay

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.ads.AdClickListener
import com.google.android.gms.internal.ads.AdOpenedListener
import com.google.android.gms.internal.ads.LauncherIntentInfo

/**
 * An ad overlay: its [type] (4 = launch an intent), the listeners, the [adView], the [launcherInfo], the
 * [extraInfo] and the [versionInfo].
 */
class AdOverlayInfoParcel(
    val type: Int,
    val overlayListener: Any?,
    val clickListener: AdClickListener?,
    val adListener: AdOpenedListener?,
    val adView: AdView,
    val launcherInfo: LauncherIntentInfo?,
    val launcherListener: Any?,
    val extraInfo: String?,
    val versionInfo: VersionInfo
) : Parcelable {

    /** The ad view that opens the overlay; [activity] gives its activity. */
    class AdView(private val activity: Activity?) {
        fun activity(): Activity? = activity
    }

    /** Version info; [useClientJar] says whether the client jar is used. */
    class VersionInfo(val useClientJar: Boolean)

    override fun describeContents() = 0

    // The stand-in only travels inside one process, so it writes nothing.
    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
