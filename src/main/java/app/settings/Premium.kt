/*
 * Exposes premium status as Compose state that starts false and is set from the purchases client's
 * customer info.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

/** Whether the user has the "premium" entitlement; false until the purchases client answers. */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberIsPremium(): MutableState<Boolean> {
    // Typed Any? to suit StateSetter, then cast to Boolean on return.
    val state = remember { mutableStateOf<Any?>(false) }
    // Queried once each time this enters composition; StateSetter(state, 1) is the success
    // callback.
    LaunchedEffect(Unit) { Purchases.sharedInstance.getCustomerInfoWith(onSuccess = StateSetter(state, 1)) }
    return state as MutableState<Boolean>
}
