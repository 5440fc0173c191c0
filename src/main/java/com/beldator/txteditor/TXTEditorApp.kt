/*
 * Sets up the app's services when the process starts. The application hands out an AppComponent,
 * built with itself as the context module, to anything that asks the holder for its generated
 * component. onCreate then initializes ads, starts an app-open ad load, configures purchases and
 * prepares Remote Config.
 */
package com.beldator.txteditor

import android.app.Application

import app.ads.load.AppOpenAdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.AppOpenLoadCallback
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import app.wiring.AppComponent
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

@HiltAndroidApp
class TXTEditorApp: Application(), GeneratedComponentManagerHolder {
    /** Holds the app component (there is no Hilt code generation). */
    private val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // The ads SDK is initialized before the app-open load on the next line starts.
        MobileAds.initialize(this)
        // The app-open ad is loaded at start (the ad stand-in ends every load with no ad).
        AppOpenAdLoader(this, "app_open", AdRequest.Builder().build(), AppOpenLoadCallback()).run()
        // The log level is set before configure, so it already applies while the purchases SDK
        // starts up.
        Purchases.logLevel = LogLevel.DEBUG
        Purchases.configure(PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY").build())

        val firebaseConfig = Firebase.remoteConfig
        val config = remoteConfigSettings {
            // Fetches within 3600 seconds (one hour) of the last successful fetch are served from
            // the cache.
            minimumFetchIntervalInSeconds = 3600
        }
        firebaseConfig.setConfigSettingsAsync(config)
        // Values from this XML resource answer any key that has not yet been fetched and
        // activated.
        firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The returned task is not observed, so reads made before it finishes get defaults or
        // earlier activated values.
        firebaseConfig.fetchAndActivate()
    }
}
