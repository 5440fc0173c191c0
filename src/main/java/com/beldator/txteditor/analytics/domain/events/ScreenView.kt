/*
 * Builds a screen-view event that puts the given name in both screen name and screen class.
 */
package com.beldator.txteditor.analytics.domain.events

import com.beldator.txteditor.analytics.domain.AnalyticsEvent

class ScreenView(screenName: String): AnalyticsEvent {

    override val eventName = "screen_view"

    override val params = mapOf(
        "screen_name" to screenName,
        "screen_class" to screenName
    )
}
