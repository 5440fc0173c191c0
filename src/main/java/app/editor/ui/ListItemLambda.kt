/*
 * Returns transform applied to the item at the given index, whatever caseIndex holds.
 */
package app.editor.ui

class ListItemLambda(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
    private val caseIndex: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int) = when (caseIndex) {
        0 -> transform(items[index])
        else -> transform(items[index])
    }
}
