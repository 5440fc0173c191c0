// Stand-in for RevenueCat's customer info (not served by the registry): the entitlements the app reads for
// premium (`entitlements["premium"]?.isActive`).
package com.revenuecat.purchases

/** What the customer is entitled to. */
class CustomerInfo(val entitlements: EntitlementInfos)

/** Entitlements by identifier. */
class EntitlementInfos(private val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

/** One entitlement and whether it is active. */
class EntitlementInfo(val identifier: String, val isActive: Boolean)
