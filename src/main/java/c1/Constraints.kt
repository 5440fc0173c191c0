package c1

import androidx.compose.ui.unit.Constraints

/** Layout constraints under the name the shrunk code gives them; [a] is their packed form. */
typealias a_2 = Constraints

val Constraints.a get() = this
