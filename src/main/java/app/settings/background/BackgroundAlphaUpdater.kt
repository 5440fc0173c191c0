package app.settings.background

import com.beldator.txteditor.settings.domain.model.BackgroundImage
import n0.w_2
import p7.h_2

class BackgroundAlphaUpdater(
    private val callback: Any,
    private val kind: Int,
    private val image: Any,
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        // Kind 0 replaces the image color with v. Other kinds call d() and discard any Throwable,
        // errors included.
        when (kind) {
            0 -> (callback as (BackgroundImage) -> Unit)(
                (image as BackgroundImage).copy(color = v as w_2)
            )
            else -> try {
                (callback as h_2).d()
            } catch (_: Throwable) {
            }
        }
    }
}
