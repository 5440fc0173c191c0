/*
 * Raises a shared UI flag while a suspending task runs; enabled must be assigned first.
 */
package state

import androidx.compose.runtime.MutableState

/** An on/off flag the UI observes, e.g. while a file loads. */
class ToggleState {
    lateinit var enabled: MutableState<Boolean>

    /** Keeps the flag on while [action] runs. */
    suspend fun withLoading(action: suspend () -> Unit) {
        enabled.value = true
        try {
            action()
        } finally {
            // Runs even when action throws or is cancelled.
            enabled.value = false
        }
    }
}
