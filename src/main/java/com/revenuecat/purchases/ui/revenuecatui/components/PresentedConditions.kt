/*
 * Optional partials chosen by width class: compact, medium or expanded.
 */
package com.revenuecat.purchases.ui.revenuecatui.components

internal data class PresentedConditions<T : PresentedPartial<T>>(
    val compact: T?,
    val medium: T?,
    val expanded: T?,
)
