package app.editor.ui

import B.f_2
import B.i_2
import D0.L_2
import D0.W_2
import D0.X_2
import D0.Z_2
import D0.h0_2
import androidx.compose.runtime.Composable
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import components.listItemIf
import B.c
import D0.P
import D0.c
import D0.x
import c1.a
import app.history.SwitchFunction

/**
 * The mode picks one of two roles: 0 fills a lazy list from a HistoryViewModel, and 1 places
 * subcomposed rows top to bottom.
 */
class HistoryListContent private constructor(private val mode: Int, private val entries: List<Any?>, private val source: Any?, private val itemBuilder: Any?, private val extra: Any?) : (Any) -> Unit {
    constructor(entries: List<Any?>, source: HistoryViewModel, itemBuilder: Function1<*, *>, extra: Function0<*>) : this(0, entries, source, itemBuilder, extra)
    constructor(source: h0_2, itemBuilder: @Composable () -> Unit, entries: ArrayList<X_2>, extra: c1.a_2) : this(1, entries, source, itemBuilder, extra)
    override fun invoke(p1: Any) {
        // The casts rely on the constructor that set this mode; any other types throw
        // ClassCastException.
        when (this.mode) {
            0 -> {
                val lazyListScope = (p1 as i_2)
                val entry0 = this.entries
                // The empty-list item appears only when entries is empty and the footer only when
                // it is not, so exactly one of them is shown.
                lazyListScope.listItemIf(entry0.isEmpty(), EmptyListLambda.content)
                val entryList = x6.l_2.G0(entry0)
                val itemskey1 = SwitchFunction(2)
                val size = entryList.size
                val itemsline = ItemKeyProvider(itemskey1, entryList, 0)
                val itemsline_d1 = Z_2(3, entryList)
                val viewModel = this.source as HistoryViewModel
                val onEntry = this.itemBuilder as (Any?) -> Unit
                val onExtra = this.extra as () -> Unit
                val composableitemContent = HistoryItemContent(entryList, viewModel, onEntry, onExtra, 0)
                val composableitemContent_d1 = c0.a_2(-632812321, true, composableitemContent)
                val lazyliveralline = f_2(itemsline, itemsline_d1, composableitemContent_d1)
                // Registers one item per element of entryList.
                lazyListScope.c.c(size, lazyliveralline)
                val entryCount = entry0.isNotEmpty()
                val composableitemContent2 = HistoryFooter(viewModel, 0, onExtra)
                val composableitemContent2_d1 = c0.a_2(-27273935, true, composableitemContent2)
                lazyListScope.listItemIf(entryCount, composableitemContent2_d1)
            }
            1 -> {
                val placeableScope = (p1 as W_2)
                val recentlyHistoryBannerText1 = source as h0_2
                val content = itemBuilder as @Composable () -> Unit
                val entries = recentlyHistoryBannerText1.P("pre-divider", content).iterator()
                // y grows by each placed row's x, stacking the pre-divider rows, then each entry
                // followed by its own divider.
                var y = 0
                while (entries.hasNext()) {
                    val beginRequestTimeMillis1 = extra as c1.a_2
                    val placeable = ((entries.next() as L_2).c(beginRequestTimeMillis1.a))
                    with(placeableScope) { placeable.place(0, y) }
                    y += placeable.x
                }
                (this.entries as List<X_2>).forEachIndexed { index1, placeable1 ->
                    with(placeableScope) { placeable1.place(0, y) }
                    y += placeable1.x
                    // subcompose per-item divider
                    val subcompose = recentlyHistoryBannerText1.P("divider-" + index1, content) as Iterable<L_2>
                    for (item in subcompose) {
                        val beginRequestTimeMillis1 = extra as c1.a_2
                        val placeable2 = (item.c(beginRequestTimeMillis1.a))
                        with(placeableScope) { placeable2.place(0, y) }
                        y += placeable2.x
                    }
                }
            }
        }
    }
}
