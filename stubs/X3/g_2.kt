// Stand-ins for internal Google Mobile Ads classes (not served by the registry) that app/overlay/OverlayHelper.kt
// names, under the names it uses: the launcher intent info of an ad overlay and its extra.
package X3

/** How an overlay launches: [F] in the ad's own activity, with the extra [E]. */
class g_2(val F: Boolean, val E: a_2?)

/** Extra data of a launcher intent info. */
class a_2
