/*
 * Forwards analytics events and user properties to Firebase Analytics. Each event's parameter map
 * is copied into a Bundle, which is then logged under the event's name.
 */
package com.beldator.txteditor.analytics.data

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.beldator.txteditor.analytics.domain.AnalyticsEvent
import com.beldator.txteditor.analytics.domain.AnalyticsProperty
import com.beldator.txteditor.analytics.domain.AnalyticsSender

class AnalyticsSenderImpl(
    private val firebaseAnalytics: FirebaseAnalytics
): AnalyticsSender {

    override fun sendEvent(event: AnalyticsEvent) {
        val bundle = Bundle()
        // Only String, Int and Double values are accepted. Any other type, such as a Long or
        // Boolean, throws before logEvent runs, so none of that event is logged.
        event.params.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Double -> bundle.putDouble(key, value)
                else -> throw IllegalArgumentException("Unsupported type: ${value::class.java}")
            }
        }
        firebaseAnalytics.logEvent(event.eventName, bundle)
    }

    override fun setUserProperty(property: AnalyticsProperty) {
        firebaseAnalytics.setUserProperty(property.propertyName, property.parameter)
    }
}
