// Stand-in for RevenueCat purchases (not served by the registry; billing is not rebuilt): configuration and the
// customer-info call the app uses for premium. It answers unpaid: no entitlement is active unless a test's own call
// (setEntitlementActiveForTest) makes it so.
package com.revenuecat.purchases

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting

/** Log levels of the purchases SDK. */
enum class LogLevel { DEBUG }

/** What [Purchases.configure] is given. */
class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    /** Collects the configuration. */
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

/** Why a purchases call failed; the stand-in's calls do not fail. */
class PurchasesError(val message: String)

/** The purchases client: one per process. */
class Purchases private constructor() {

    private val activeEntitlements = mutableSetOf<String>()

    /** The customer as it stands: only the entitlements a test made active. */
    internal fun customerInfo() = CustomerInfo(EntitlementInfos(activeEntitlements.associateWith { EntitlementInfo(it, true) }))

    /** Test-only: makes the entitlement [identifier] (e.g. "premium") active or not. */
    @VisibleForTesting
    fun setEntitlementActiveForTest(identifier: String, active: Boolean) {
        if (active) activeEntitlements += identifier else activeEntitlements -= identifier
    }

    companion object {
        @JvmStatic
        var logLevel: LogLevel = LogLevel.DEBUG

        /** The one client; it answers unpaid until a test says otherwise. */
        @JvmStatic
        val sharedInstance = Purchases()

        /** Records the configuration and returns the client. */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            Log.i("Purchases", "configure: stand-in, no store; log level $logLevel")
            // The same client comes back on every call. Here sharedInstance exists even before
            // configure, whereas the real SDK throws until configure has run.
            return sharedInstance
        }
    }
}

/** Gives the customer info to [onSuccess] at once; [onError] is never called. */
fun Purchases.getCustomerInfoWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit
) {
    onSuccess(customerInfo())
}
