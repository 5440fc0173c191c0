package app.editor.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import editor.format.FormScope
import editor.format.IconImage
import editor.format.TitleText
import ui.HorizontalSpacer
import ui.runOn

// Settings-row parts for callers that pass the composer themselves.

/** FormScope.IconImage: [icon] at row size; bit 1 of [default] takes the default modifier. */
fun FormIconImage(scope: FormScope, icon: ImageVector, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    runOn(composer) { scope.IconImage(icon, if ((default and 2) != 0) Modifier else modifier!!) }

/** A [width] dp gap between the items of a settings row. */
fun HorizontalSpace(width: Int, composer: Composer, changed: Int) = runOn(composer) { HorizontalSpacer(width) }

/** FormScope.TitleText: the one-line title of a settings row. */
fun FormTitleText(scope: FormScope, title: String, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    runOn(composer) { scope.TitleText(title, modifier) }

/** A button label: ImageOptionContent of [kind] for [state]. */
fun ButtonLabel(kind: Int, state: Any): @Composable RowScope.() -> Unit = { ImageOptionContent(kind, this, state) }
