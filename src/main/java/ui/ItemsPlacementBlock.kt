/*
 * A placement callback that positions five groups of already-measured Placeables. Start and top
 * items go at the origin. Center items are centered horizontally, shifted by the left inset for
 * the measure scope's layout direction, and placed at baseline minus offset. End items go at x 0
 * and baseline minus spacing. Footer items are placed only when divider is non-null, at
 * divider.amount horizontally and baseline minus footerSpacing.
 */
package ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.compose.helpers.Spacing

class ItemsPlacementBlock(
    private val startItems: List<Placeable>,
    private val topItems: List<Placeable>,
    private val centerItems: List<Placeable>,
    private val endItems: List<Placeable>,
    private val divider: Spacing?,
    private val width: Int,
    private val itemWidth: Int,
    private val alignment: WindowInsets,
    private val density: SubcomposeMeasureScope,
    private val baseline: Int,
    private val offset: Int,
    private val spacing: Int?,
    private val footerItems: List<Placeable>,
    private val footerSpacing: Int?
) : (Placeable.PlacementScope)->Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        for (placeable in startItems) {
            scope.run { placeable.place(0, 0) }
        }
        for (placeable in topItems) {
            scope.run { placeable.place(0, 0) }
        }
        for (placeable in centerItems) {
            // With width 400 and itemWidth 100, x is 150. Integer division drops a leftover half
            // pixel.
            val x = (width - itemWidth) / 2

            scope.run { placeable.place(x + alignment.getLeft(this@ItemsPlacementBlock.density, this@ItemsPlacementBlock.density.layoutDirection), baseline - offset) }
        }
        for (placeable in endItems) {
            // A null spacing counts as 0, so end items then sit on the baseline.
            scope.run { placeable.place(0, baseline - (spacing ?: 0)) }
        }
        // Whenever divider is non-null, footerSpacing must be non-null too, or the !! throws.
        divider?.let { _ ->
            for (placeable in footerItems) {
                scope.run { placeable.place(divider.amount, baseline - footerSpacing!!) }
            }
        }
    }
}
