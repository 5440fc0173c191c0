/*
 * Function0 that asks the captured AdManager to show the save-file interstitial each time it is
 * invoked, then returns Unit.
 */
package app.editor.ui;

import ads.AdManager;
import ads.AdPlacement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialAdAction implements Function0 {
    public final int variant;
    public final AdManager adManager;

    public InterstitialAdAction(AdManager adManager, int variant) {
        this.variant = variant;
        this.adManager = adManager;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of variant does not change the outcome.
        switch (this.variant) {
            case 0:
                AdManager.showAd(this.adManager, AdPlacement.SAVE_FILE_INTERSTITIAL);
                return Unit.INSTANCE;
            default:
                AdManager.showAd(this.adManager, AdPlacement.SAVE_FILE_INTERSTITIAL);
                return Unit.INSTANCE;
        }
    }
}
