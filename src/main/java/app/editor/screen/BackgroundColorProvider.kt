/*
 * Supplies the colour panel's base colour: the current hue at full saturation and value, read
 * again on each call.
 */
package app.editor.screen

import androidx.compose.ui.graphics.Color

/** The pure hue of [hsvColor] (full saturation and value), behind its colour panel. */
class BackgroundColorProvider(private val kind: Int, private val hsvColor: HsvColor) : () -> Any {
    override fun invoke(): Any = Color.hsv(hsvColor.hue.floatValue, 1f, 1f)
}
