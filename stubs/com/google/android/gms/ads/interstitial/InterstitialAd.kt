// Stand-in for Google Mobile Ads' interstitial API (not served by the registry): a load ends with no ad, so
// nothing is ever shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

/** A loaded full-screen ad; the stand-in never produces one. */
abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        /** Ends at once in [callback]'s onAdFailedToLoad with a no-fill error. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // The callback runs before load returns, whereas the real SDK answers asynchronously
            // on the main thread.
            callback.onAdFailedToLoad(LoadAdError.NO_FILL)
        }
    }
}

/** Told how an interstitial load ended. */
abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
