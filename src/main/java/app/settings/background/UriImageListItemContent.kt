/*
 * Renders the imported images of the background row by index, binding each item's delete and
 * select callbacks to that image.
 */
package app.settings.background

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.beldator.txteditor.settings.domain.model.ImageModel

/** One imported image of the background row: tapping chooses it, its button deletes it. */
class UriImageListItemContent(
    val images: List<Any?>,
    val modifier: Modifier,
    val onDelete: (Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
) : @Composable (Any, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: Any, index: Int) {
        // Throws ClassCastException unless the entry at index is an ImageModel.UriImage.
        val image = images[index] as ImageModel.UriImage
        UriImageItem(image, modifier, onDelete = { onDelete(image) }, onSelect = { onSelect(image) })
    }
}
