// Stand-in for RevenueCat's paywall component partial type (not served by the registry): the bound that the three
// Presented* files in src/main/java name. They call none of its members.
package com.revenuecat.purchases.ui.revenuecatui.components

/** A partial paywall component of type [T]. */
internal interface PresentedPartial<T : PresentedPartial<T>>
