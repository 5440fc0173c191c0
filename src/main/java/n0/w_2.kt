package n0

import androidx.compose.ui.graphics.Color

/** Colours as packed values, under the names the shrunk code gives them. */
object w_2 {
    /** Black. */
    @JvmField
    val b = Color.Black.value.toLong()
}
