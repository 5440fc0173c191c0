/*
 * Fills a lazy row with one leading item that hosts ImageItemContent, given the image launcher and
 * navController, then one interval for the URI images and one for the asset images. The
 * suppression lets the code reach the internal LazyListIntervalContent, so intervals can be added
 * straight to its list. Row positions run header first, then firstItems, then secondItems: with 2
 * URI images and 3 assets the row has 6 items, and row position 3 is asset index 0, since each
 * interval's factory gets indices local to that interval.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.settings.background

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.beldator.txteditor.settings.domain.model.ImageModel
import ui.asComposable

class BackgroundImageLazyRowContent(
    private val firstItems: List<Any?>,
    private val secondItems: List<Any?>,
    private val itemModifier: Modifier,
    private val enabled: Boolean,
    private val colors: State<Boolean>,
    private val imageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val navController: NavController,
    private val onDeleteImage: (Any?) -> Unit,
    private val onSelectImage: (Any?) -> Unit,
    private val animationDuration: Long,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header item has no key and no content type.
        scope.item(
            null, null,
            composableLambdaInstance(
                127143169,
                true,
                ImageItemContent(itemModifier, enabled, colors, imageLauncher, navController),
            ).asComposable(),
        )
        // This cast only holds when scope is that concrete class; any other LazyListScope throws
        // ClassCastException here.
        val content = (scope as LazyListIntervalContent).intervals
        // Read once, so the count handed to addInterval always comes from the same list the item
        // factories receive.
        val firstItems = firstItems
        content.addInterval(
            firstItems.size,
            LazyListInterval(
                { index: Int -> (firstItems[index] as ImageModel.UriImage).uri.toString() },
                { null },
                composableLambdaInstance(
                    -632812321,
                    true,
                    UriImageListItemContent(firstItems, itemModifier, onDeleteImage, onSelectImage),
                ).asComposable(),
            ),
        )
        val secondItems = secondItems
        content.addInterval(
            secondItems.size,
            LazyListInterval(
                { index: Int -> (secondItems[index] as ImageModel.AssetImage).path },
                { null },
                composableLambdaInstance(
                    -1091073711,
                    true,
                    ImageListItemContent(
                        secondItems as List<ImageModel.AssetImage>,
                        animationDuration,
                        itemModifier,
                        colors,
                        onSelectImage,
                        navController,
                    ),
                ).asComposable(),
            ),
        )
    }
}
