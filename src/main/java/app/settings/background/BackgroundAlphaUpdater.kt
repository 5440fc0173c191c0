package app.settings.background

import com.beldator.txteditor.settings.domain.model.BackgroundImage
import androidx.compose.ui.graphics.Color
import java.io.Closeable

class BackgroundAlphaUpdater(
    private val callback: Any,
    private val kind: Int,
    private val image: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 replaces the image color with value. Other kinds call close() and discard any Throwable,
        // errors included.
        when (kind) {
            0 -> (callback as (BackgroundImage) -> Unit)(
                (image as BackgroundImage).copy(textColor = value as Color)
            )
            else -> try {
                (callback as Closeable).close()
            } catch (_: Throwable) {
            }
        }
    }
}
