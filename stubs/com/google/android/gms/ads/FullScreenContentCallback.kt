// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by the registry): events of a shown ad.
// The stand-in never shows one, so nothing calls these.
package com.google.android.gms.ads

/** Told when a full-screen ad is dismissed or fails to show. */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

/** Why an ad could not be shown. */
class AdError(val code: Int, val message: String)
