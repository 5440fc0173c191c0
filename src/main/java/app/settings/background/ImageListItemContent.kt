/*
 * Draws the asset image at a given index and marks items beyond imageCount as locked. Clicks go to
 * handleAssetImageClick, which gets the locked flag.
 */
package app.settings.background

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.beldator.txteditor.settings.domain.model.ImageModel
import androidx.navigation.NavController
import ui.lockOverlay

class ImageListItemContent(
    val images: List<ImageModel.AssetImage>,
    val imageCount: Long,
    val modifier: Modifier,
    val isBusy: State<Boolean>,
    val onClick: (ImageModel.AssetImage) -> Unit,
    val navController: NavController
) : @Composable (Any, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: Any, index: Int) {
        // An index outside the list throws here.
        val image = images[index]

        // Items past the given count are shown locked
        val isLocked = index > imageCount - 1

        // The overlay shows only for a locked item while not busy, drawn at 0.4f. With imageCount
        // 3, indices 0 to 2 are open and 3 onward are locked. With imageCount 0, every index is
        // locked.
        AssetImageItem(
            image = image,
            modifier = modifier.lockOverlay(ImageShape, isBusy.value.not() && isLocked, 0.4f),
            onSelect = { handleAssetImageClick(isLocked, onClick, image, navController, isBusy) }
        )
    }
}
