/*
 * HandlerFlagState adapts a Kotlin lambda to the platform's back-press callback, whose enabled
 * flag decides whether it gets the press.
 */
package app.compose.helpers

import androidx.activity.OnBackPressedCallback

/** The back callback of a back handler: runs [onBack] when back is pressed while enabled. */
class HandlerFlagState(enabled: Boolean, private val onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}
