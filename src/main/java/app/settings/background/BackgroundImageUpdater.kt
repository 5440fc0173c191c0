package app.settings.background

import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel

class BackgroundImageUpdater(
    private val callback: (BackgroundImage) -> Unit,
    private val image: BackgroundImage,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kind picks which field of image is replaced. Any kind outside 0–4 sets temperature. value
        // must match that field's type, or the cast throws.
        when (kind) {
            0 -> callback(image.copy(model = value as ImageModel))
            1 -> callback(image.copy(applyShadowToText = value as Boolean))
            2 -> callback(image.copy(brightness = value as Float))
            3 -> callback(image.copy(contrast = value as Float))
            4 -> callback(image.copy(saturation = value as Float))
            else -> callback(image.copy(temperature = value as Float))
        }
    }
}
