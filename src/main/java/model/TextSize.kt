/*
 * Offers the font-size setting's range as the toolbar's text-size choices.
 */
package model

import app.settings.image.Setting

/** The text sizes the format toolbar offers: the font-size setting's own range. */
object TextSize {
    val Options: Iterable<Int> = Setting.FontSize.range
}
