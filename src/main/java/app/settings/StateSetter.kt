/*
 * A reusable callback that writes into one state: index 0 stores the value as a String, and any
 * other index stores whether the premium entitlement is active.
 */
package app.settings

import androidx.compose.runtime.MutableState
import com.revenuecat.purchases.CustomerInfo

class StateSetter(
    private val state: MutableState<Any?>,
    private val index: Int
):
    (Any?) -> kotlin.Unit {
    override fun invoke(p1: Any?): kotlin.Unit {
        when (index) {
            0 -> {

                state.value = (p1 as String)
            }
            else -> {
                state.value = (p1 as CustomerInfo).entitlements["premium"]?.isActive == true
            }
        }


        return kotlin.Unit
    }
}
