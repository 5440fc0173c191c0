/*
 * Groups optional overrides for intro offers, component states and size conditions.
 */
package com.revenuecat.purchases.ui.revenuecatui.components

internal data class PresentedOverrides<T : PresentedPartial<T>>(
    val introOffer: T?,
    val states: PresentedStates<T>?,
    val conditions: PresentedConditions<T>?,
)
