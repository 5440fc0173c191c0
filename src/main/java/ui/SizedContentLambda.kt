/*
 * Draws an empty Spacer sized by the captured width and height, read as dp, as a two-argument
 * composable lambda.
 */
package ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class SizedContentLambda(
    val width: Float,
    val height: Float
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Only the low two bits count: changed = 6 with a skipping composer skips just as 2 does,
     * while 1 or 3 always draws the Spacer.
     */
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skip only when no inputs changed and the composer is currently skipping
        if ((changed and 3) != 2 || !composer.skipping) {
            Spacer(
                Modifier.size(this@SizedContentLambda.width.dp, this@SizedContentLambda.height.dp),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
