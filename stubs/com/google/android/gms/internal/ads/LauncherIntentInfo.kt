// Stand-ins for internal Google Mobile Ads classes (not served by the registry) that app/overlay/OverlayHelper.kt
// names: the launcher intent info of an ad overlay and its extra.
package com.google.android.gms.internal.ads

/** How an overlay launches: in the ad's own activity when [useAdActivity], with the [extra]. */
class LauncherIntentInfo(val useAdActivity: Boolean, val extra: LauncherIntentExtra?)

/** Extra data of a launcher intent info. */
class LauncherIntentExtra
