/*
 * Builds one of two callbacks, chosen by which constructor runs and recorded in mode. Mode 0 fills
 * a LazyListScope. It hands listItemIf the empty-state content with an isEmpty flag, registers the
 * entries newest first as lazy items, and then hands listItemIf a footer with the opposite flag.
 * Mode 1 runs inside a placement scope. It subcomposes the item builder under a pre-divider slot
 * and again once per entry, measures those rows with the stored Constraints, and stacks everything
 * down the left edge. The untyped private fields are cast back inside each branch, so the
 * arguments must have the types that branch expects.
 */
package app.editor.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import components.listItemIf
import app.history.SwitchFunction

/**
 * The HistoryViewModel constructor sets mode 0 and the SubcomposeMeasureScope constructor sets
 * mode 1. Any other mode makes invoke do nothing.
 */
class HistoryListContent private constructor(private val mode: Int, private val entries: List<Any?>, private val source: Any?, private val itemBuilder: Any?, private val extra: Any?) : (Any) -> Unit {
    constructor(entries: List<Any?>, source: HistoryViewModel, itemBuilder: Function1<*, *>, extra: Function0<*>) : this(0, entries, source, itemBuilder, extra)
    constructor(source: SubcomposeMeasureScope, itemBuilder: @Composable () -> Unit, entries: ArrayList<Placeable>, extra: Constraints) : this(1, entries, source, itemBuilder, extra)
    override fun invoke(p1: Any) {
        when (this.mode) {
            0 -> {
                val lazyListScope = (p1 as LazyListScope)
                val allEntries = this.entries
                lazyListScope.listItemIf(allEntries.isEmpty(), EmptyListLambda.content)
                // reversed() returns a new list, so with entries [a, b, c], item 0 is c.
                val newestFirst = allEntries.reversed()
                val keyOfEntry = SwitchFunction(2)
                val size = newestFirst.size
                // Keys come from ItemKeyProvider over the reversed list. The key lambda below
                // asserts each key non-null with !!, which throws on a null key.
                val itemKey = ItemKeyProvider(keyOfEntry, newestFirst, 0)
                // Every item gets a null content type.
                val itemContentType = { _: Int -> null }
                val viewModel = this.source as HistoryViewModel
                val onEntry = this.itemBuilder as (Any?) -> Unit
                val onExtra = this.extra as () -> Unit
                val itemContent = HistoryItemContent(newestFirst, viewModel, onEntry, onExtra, 0)
                // Registers one item per element of newestFirst.
                lazyListScope.items(size, { itemKey(it)!! }, itemContentType, itemContent)
                val hasEntries = allEntries.isNotEmpty()
                val footerContent = HistoryFooter(viewModel, 0, onExtra)
                lazyListScope.listItemIf(hasEntries, footerContent)
            }
            1 -> {
                val placementScope = (p1 as Placeable.PlacementScope)
                val measureScope = source as SubcomposeMeasureScope
                val content = itemBuilder as @Composable () -> Unit
                // Each subcompose call uses its own slot id: pre-divider once, then divider-0,
                // divider-1 and so on.
                val preDividerRows = measureScope.subcompose("pre-divider", content).iterator()
                // y grows by each placed row's height, stacking the pre-divider rows, then each entry
                // followed by its own divider.
                var y = 0
                while (preDividerRows.hasNext()) {
                    val constraints = extra as Constraints
                    val placeable = preDividerRows.next().measure(constraints)
                    with(placementScope) { placeable.place(0, y) }
                    // For example, pre-divider rows of height 40 and 60 put the first entry at y
                    // 100.
                    y += placeable.height
                }
                (this.entries as List<Placeable>).forEachIndexed { index, entry ->
                    with(placementScope) { entry.place(0, y) }
                    y += entry.height
                    // subcompose per-item divider
                    val dividers = measureScope.subcompose("divider-" + index, content)
                    // Every row the content emits for this entry's slot is measured and stacked
                    // below the entry before the next entry is placed.
                    for (divider in dividers) {
                        val constraints = extra as Constraints
                        val placeable = divider.measure(constraints)
                        with(placementScope) { placeable.place(0, y) }
                        y += placeable.height
                    }
                }
            }
        }
    }
}
