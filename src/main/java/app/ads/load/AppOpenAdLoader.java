/*
 * Runnable that starts one app-open ad load with the values given to its constructor. run builds
 * an AppOpenAdLoad from the context, ad unit id, the request's data, the ad type and the callback,
 * and calls load on it. An IllegalStateException raised while building or loading goes to the
 * CrashReporter for that context and does not leave run.
 */
package app.ads.load;

import com.google.android.gms.ads.AdRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.AppOpenAdLoad;
import com.google.android.gms.internal.ads.AppOpenLoadCallback;
import com.google.android.gms.internal.ads.CrashReporter;

public final class AppOpenAdLoader implements Runnable {
    public final Context context;
    public final AdRequest loadRequest;
    public final String adUnitId;
    public final AppOpenLoadCallback loadCallback;
    public final int adType;

    public AppOpenAdLoader(Context context, String adUnitId, AdRequest loadRequest, AppOpenLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.loadRequest = loadRequest;
        // adType is always 1, because no constructor parameter sets it.
        this.adType = 1;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        int adType = this.adType;
        final String str = this.adUnitId;
        final AdRequest loadRequest = this.loadRequest;
        AppOpenLoadCallback loadCallback = this.loadCallback;
        try {
            // Only IllegalStateException is caught. Any other exception propagates out of run,
            // including the NullPointerException from reading data on a null loadRequest.
            final AppOpenAdLoad request = new AppOpenAdLoad(context, str, loadRequest.data, adType, loadCallback);
            request.load();
        } catch (IllegalStateException e) {
            // The exception is reported under the tag "AppOpenAd.load" and does not propagate, so
            // run returns normally.
            CrashReporter.getInstance(context).report("AppOpenAd.load", e);
        }
    }
}
