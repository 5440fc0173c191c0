/*
 * Pairs a flag with either a handler state or a completion callback. Invoking it writes the flag
 * to the state's isEnabled for variant 0, or runs the callback for variant 1 only when the flag is
 * true.
 */
package app.compose.helpers

import androidx.activity.OnBackPressedCallback as FlagState

class FlagUpdater : () -> Unit {
    private val target: Any
    private val flag: Boolean
    private val variant: Int

    constructor(state: HandlerFlagState, flag: Boolean) {
        this.target = state
        this.flag = flag
        this.variant = 0
    }

    constructor(onComplete: () -> Unit, flag: Boolean) {
        this.target = onComplete
        this.flag = flag
        this.variant = 1
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                // Store the flag, then notify the state's listener if one is set
                val state: FlagState = target as HandlerFlagState
                state.isEnabled = flag
            }
            // A false flag makes this variant do nothing.
            1 -> if (flag) (target as () -> Unit).invoke()
        }
    }
}
