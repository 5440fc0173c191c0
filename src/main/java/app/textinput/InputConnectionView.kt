/*
 * Holds two Compose states that must be assigned before first read, or lateinit access throws.
 */
package app.textinput

import androidx.compose.runtime.MutableState

/** A pair of observable states: a value and whether it is active. */
class InputConnectionView(val capacity: Int, val initiallyActive: Boolean) {
    lateinit var content: MutableState<Any?>
    lateinit var active: MutableState<Boolean>
}
