/*
 * Draws the button that starts custom image picking, with a lock overlay whose flag comes from the
 * loading and processing states. A click passes these states, the launcher and the navigation
 * controller to openCustomImagePicker.
 */
package app.settings.background

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ui.lockOverlay

class ImageItemContent(
    val modifier: Modifier,
    val isLoading: Boolean,
    val isProcessing: State<Boolean>,
    val imageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    val navController: NavController
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(itemScope: Any) {
        // This is true only when neither loading nor processing. Reading isProcessing.value here
        // redraws the button when it changes.
        val enabled = isLoading.not() && isProcessing.value.not()

        ActionButton(
            modifier = modifier.lockOverlay(ImageShape, enabled),
            onClick = { openCustomImagePicker(isLoading, imageLauncher, navController, isProcessing) }
        )
    }
}
