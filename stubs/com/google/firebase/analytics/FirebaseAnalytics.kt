// Stand-in for Firebase Analytics (not served by the registry): the members the app calls. Nothing leaves the
// device: every event and user property is written to the log under the tag "FirebaseAnalytics".
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

/** Records analytics events and user properties in the log instead of sending them. */
class FirebaseAnalytics private constructor() {

    private var collectionEnabled = true

    /** Logs [name] with its [params], unless collection is off. */
    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) Log.i(TAG, "logEvent $name $params")
    }

    /** Logs the user property [name] = [value], unless collection is off. */
    fun setUserProperty(name: String, value: String?) {
        if (collectionEnabled) Log.i(TAG, "setUserProperty $name=$value")
    }

    /** Turns recording on or off for this process. */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        // The real SDK keeps this choice across app launches; here it lasts only as long as the
        // process.
        collectionEnabled = enabled
        Log.i(TAG, "setAnalyticsCollectionEnabled $enabled")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /** The one instance of the process. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
