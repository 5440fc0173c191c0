package R

import A.u_2
import U.n_2
import U.s_2
import androidx.compose.foundation.layout.d_2
import g0.o_2
import kotlin.jvm.internal.Lambda

/**
 * Width and height are fixed at construction. Every invocation that does not skip passes both
 * unchanged, with 0 as the final argument.
 */
class SizedContentLambda(
    val width: Float,
    val height: Float
) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {
    override operator fun invoke(
        composer: n_2,
        changed: Int
    ) {
        // Skip only when no inputs changed and the composer is currently skipping
        if ((changed and 3) != 2 || !(composer as s_2).y()) {
            u_2.a(
                d_2.m(o_2.d, this@SizedContentLambda.width, this@SizedContentLambda.height),
                composer,
                0
            )
        } else {
            (composer as s_2).N()
        }
    }
}
