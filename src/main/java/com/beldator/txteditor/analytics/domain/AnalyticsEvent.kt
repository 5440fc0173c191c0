/*
 * Contract for an analytics event a sender reports by name with parameters.
 */
package com.beldator.txteditor.analytics.domain

/** An analytics event: its name and params (String, Int or Double values). */
interface AnalyticsEvent {
    val eventName: String
    val params: Map<String, Any>
}
