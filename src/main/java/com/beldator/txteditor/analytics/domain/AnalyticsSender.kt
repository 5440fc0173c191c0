/*
 * Reports analytics; MainActivity receives an instance through
 * ActivityComponentImpl.injectMainActivity.
 */
package com.beldator.txteditor.analytics.domain

/** Sends analytics events and user properties. */
interface AnalyticsSender {
    fun sendEvent(event: AnalyticsEvent)
    fun setUserProperty(property: AnalyticsProperty)
}
