// Stand-in for Firebase Remote Config (not served by the registry): the members the app calls. There is no server:
// the values are the defaults parsed from an XML resource (`<defaultsMap><entry><key/><value/></entry>`), and a
// fetch has nothing to reach, so it keeps them.
package com.google.firebase.remoteconfig

import android.content.Context
import android.util.Log
import com.google.firebase.Firebase
import org.xmlpull.v1.XmlPullParser

/** The one remote config of the process. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

/** Builds settings with [init]. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

/** Fetch settings; kept, though no fetch goes anywhere. */
class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    /** Collects the settings. */
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 3600L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** Key-value config that answers from its defaults. */
class FirebaseRemoteConfig private constructor() {

    private val values = mutableMapOf<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        // The settings are kept but never read, whereas the real SDK uses the fetch interval to
        // throttle fetches and returns a Task.
        this.settings = settings
    }

    /** Replaces the values with the defaults in the XML resource [resourceId] of the running application. */
    fun setDefaultsAsync(resourceId: Int) {
        values.clear()
        val parser = appContext().resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text.trim() }
                }
            }
        }
        parser.close()
    }

    /** Nothing to fetch from: keeps the values and answers false (nothing new activated). */
    fun fetchAndActivate(): Boolean {
        Log.i("FirebaseRemoteConfig", "fetchAndActivate: no server, defaults kept")
        // This answers a plain false at once, whereas the real call returns a Task<Boolean> that
        // completes after fetching.
        return false
    }

    /** The value of [key] as a Long, 0 when missing or not a number. */
    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    /** The value of [key] as a Boolean, false when missing. */
    fun getBoolean(key: String): Boolean = values[key].equals("true", ignoreCase = true)

    internal companion object {
        val instance = FirebaseRemoteConfig()

        // The real SDK gets the application from its own content provider; the stand-in asks the process.
        fun appContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
