/*
 * Names a user property for AnalyticsSender.setUserProperty; its value may be null.
 */
package com.beldator.txteditor.analytics.domain

/** A user property: its name and value. */
interface AnalyticsProperty {
    val propertyName: String
    val parameter: String?
}
