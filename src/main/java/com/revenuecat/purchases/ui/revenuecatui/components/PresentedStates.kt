/*
 * Holds the optional partial applied when the component is selected.
 */
package com.revenuecat.purchases.ui.revenuecatui.components

internal data class PresentedStates<T : PresentedPartial<T>>(
    val selected: T?,
)
