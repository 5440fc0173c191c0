/*
 * Reports the chosen editor style as the text_style user property, using the style's name.
 */
package com.beldator.txteditor.analytics.domain.properties

import com.beldator.txteditor.analytics.domain.AnalyticsProperty

import editor.style.EditorStyle

class TextStyleProperty(textStyle: EditorStyle): AnalyticsProperty {

    override val propertyName = "text_style"

    override val parameter = textStyle.name
}
