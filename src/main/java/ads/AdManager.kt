/*
 * AdManager starts loading one interstitial as soon as it is constructed and keeps it in loaded.
 * showInterstitial rolls the chance and tells the caller whether that ad is ready. showAd shows
 * the stored ad once, or else loads a fresh one for the placement and shows it when it arrives.
 * Ads that fail to load are only logged, so nothing is shown for them.
 */
package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.random.Random

/** Loads and shows the app's interstitial ads over one activity. */
class AdManager(private val activity: Activity, private val random: Random = Random.Default) {
    /**
     * Filled by the load started in init and cleared when shown, so each stored ad is shown at
     * most once.
     */
    private var loaded: InterstitialAd? = null

    init {
        load(AdPlacement.SAVE_FILE_INTERSTITIAL) { loaded = it }
    }

    private fun load(placement: AdPlacement, onLoaded: (InterstitialAd) -> Unit) {
        InterstitialAd.load(activity, placement.adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = onLoaded(ad)

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("AdManager", "${placement.name}: $error")
            }
        })
    }

    /**
     * With a chance of [chancePercent] out of 100, shows an interstitial: [whenReady] runs when one
     * is already loaded, [whenNotReady] when it still has to be loaded.
     */
    fun showInterstitial(chancePercent: Int, whenReady: () -> Unit, whenNotReady: () -> Unit) {
        Log.d("AdManager", "interstitial chance $chancePercent%")
        // nextInt(100) gives 0 to 99, so with chancePercent 30 the values 0 to 29 pass, which is
        // 30 in 100. A chance of 0 never passes, and 100 or more always does.
        if (random.nextInt(100) < chancePercent) {
            if (loaded != null) whenReady() else whenNotReady()
        }
    }

    /** Shows the loaded interstitial of [placement], or loads one and shows it when it arrives. */
    fun showAd(placement: AdPlacement) {
        loaded?.let {
            // Cleared before show, so a second call in a row loads a new ad instead of showing
            // this one again.
            loaded = null
            it.show(activity)
            return
        }
        // This ad is never stored in loaded; it is shown as soon as onAdLoaded fires, and if
        // loading fails nothing appears.
        load(placement) { it.show(activity) }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write AdManager.showAd(manager, placement).
         */
        @JvmStatic
        fun showAd(adManager: AdManager, placement: AdPlacement) = adManager.showAd(placement)
    }
}
