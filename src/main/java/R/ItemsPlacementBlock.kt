package R

import A.K0_2
import D0.W_2
import D0.X_2
import D0.h0_2
import app.compose.helpers.Spacing

class ItemsPlacementBlock(
    private val startItems: List<X_2>,
    private val topItems: List<X_2>,
    private val centerItems: List<X_2>,
    private val endItems: List<X_2>,
    private val divider: Spacing?,
    private val width: Int,
    private val itemWidth: Int,
    private val alignment: K0_2,
    private val density: h0_2,
    private val baseline: Int,
    private val offset: Int,
    private val spacing: Int?,
    private val footerItems: List<X_2>,
    private val footerSpacing: Int?
) : (W_2)->Unit {

    override fun invoke(scope: W_2) {
        for (placeable in startItems) {
            W_2.d(scope, placeable, 0, 0)
        }
        for (placeable in topItems) {
            W_2.d(scope, placeable, 0, 0)
        }
        for (placeable in centerItems) {
            // Centres the item horizontally, e.g. width 100 and itemWidth 40 give x = 30.
            val x = (width - itemWidth) / 2

            W_2.d(scope, placeable, x + alignment.c(density, density.layoutDirection), baseline - offset)
        }
        for (placeable in endItems) {
            // A null spacing places these items exactly on the baseline.
            W_2.d(scope, placeable, 0, baseline - (spacing ?: 0))
        }
        // Footer items are placed only when a divider exists, and footerSpacing must then be
        // non-null.
        divider?.let { _ ->
            for (placeable in footerItems) {
                W_2.d(scope, placeable, divider.amount, baseline - footerSpacing!!)
            }
        }
    }
}
