/*
 * Lists where ads appear, with the ad unit id each placement passes to InterstitialAd.load.
 */
package ads

/** Where in the app an ad is shown, with its ad unit. */
enum class AdPlacement(val adUnitId: String) {
    SAVE_FILE_INTERSTITIAL("save_file_interstitial"),
}
