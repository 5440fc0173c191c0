package app.settings.background

import D0.Z_2
import R5.J_2
import R5.K_2
import U.a0_2
import U.s0_2
import f2.F_2
import J5.b_2

class BackgroundImageLazyRowContent(
    private val firstItems: List<Any?>,
    private val secondItems: List<Any?>,
    private val listState: g0.r_2,
    private val enabled: Boolean,
    private val colors: a0_2,
    private val modifier: d.i_2,
    private val contentPadding: F_2,
    private val onImageClick: (Any?) -> Unit,
    private val onDeleteClick: (Any?) -> Unit,
    private val animationDuration: Long,
) : (B.i_2) -> Unit {
    override fun invoke(scope: B.i_2) {
        // Content is added in a fixed order: the header first, then the firstItems block, then the
        // secondItems block.
        B.i_2.S(
            scope,
            c0.a_2(
                127143169,
                true,
                HeaderContent(listState, enabled, colors, modifier, contentPadding),
            ),
        )
        val content = scope.c
        // Read once, so the count handed to content.c always comes from the same list the item
        // factories receive.
        val firstItems = firstItems
        content.c(
            firstItems.size,
            B.f_2(
                J_2(b_2(8), firstItems, 1),
                Z_2(5, firstItems),
                c0.a_2(
                    -632812321,
                    true,
                    K_2(firstItems, listState, onImageClick, onDeleteClick, 1),
                ),
            ),
        )
        val secondItems = secondItems
        // Same pattern as the first block, built over secondItems with its own key, content type
        // and item content.
        content.c(
            secondItems.size,
            B.f_2(
                s0_2(V6.r_2(8), 4, secondItems),
                Z_2(6, secondItems),
                c0.a_2(
                    -1091073711,
                    true,
                    SecondListItemContent(
                        secondItems,
                        animationDuration,
                        listState,
                        colors,
                        onDeleteClick,
                        contentPadding,
                    ),
                ),
            ),
        )
    }
}
