package H7

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's vector PathBuilder under the name and member names the shrunk code gives it (kind and
 * flag are the shrinker's selectors); [w] holds the path's nodes as they are added.
 */
class x_2(kind: Int, flag: Boolean) {
    private val builder = PathBuilder()

    @JvmField
    val w: List<PathNode> = builder.nodes

    fun p(x: Float, y: Float) { builder.moveTo(x, y) }
    fun n(x: Float, y: Float) { builder.lineTo(x, y) }
    fun o(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun l(x: Float) { builder.horizontalLineTo(x) }
    fun m(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun x(y: Float) { builder.verticalLineTo(y) }
    fun y(dy: Float) { builder.verticalLineToRelative(dy) }
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun t(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun g() { builder.close() }
}
