package t0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import n0.d0_2

/**
 * Compose's ImageVector.Builder under the name the shrunk code gives it: [name], size and viewport;
 * the tint and blend mode that [mask] leaves out keep their defaults.
 */
class d_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /** The finished icon. */
    fun b() = e_2(builder.build())

    companion object {
        /** Adds the path [nodes] filled with [brush]. */
        @JvmStatic
        fun a(builder: d_2, nodes: List<PathNode>, brush: d0_2, mask: Int) {
            builder.builder.addPath(nodes, fill = brush.a)
        }
    }
}
