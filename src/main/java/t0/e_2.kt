package t0

import androidx.compose.ui.graphics.vector.ImageVector

/** An ImageVector under the name the shrunk code gives it. */
class e_2(@JvmField val a: ImageVector)
