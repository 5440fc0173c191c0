// Stand-in for RevenueCat's paywall screen (not served by the registry): it says the offer and offers no purchase;
// the close button calls the dismiss request.
package com.revenuecat.purchases.ui.revenuecatui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the paywall is given: [dismissRequest] closes it. */
class PaywallOptions private constructor(val dismissRequest: () -> Unit) {
    class Builder(private val dismissRequest: () -> Unit) {
        fun build() = PaywallOptions(dismissRequest)
    }
}

/** The paywall: the offer, no purchase, and a close button. */
@Composable
fun Paywall(options: PaywallOptions) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Premium")
        Text("Purchases are not available in this build.")
        TextButton(onClick = options.dismissRequest) { Text("Close") }
    }
}
