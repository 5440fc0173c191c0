package n0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A brush of one packed colour, under the name the shrunk code gives SolidColor. */
class d0_2(color: Long) {
    val a = SolidColor(Color(color.toULong()))
}
