package app.settings.background

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import f2.F_2
import ui.lockOverlay

class ImageItemContent(
    val modifier: Modifier,
    val isLoading: Boolean,
    val isProcessing: State<Boolean>,
    val imageLauncher: d.i_2,
    val dialogState: F_2
) : @Composable Any.() -> Unit {
    @Composable
    override fun invoke(itemScope: Any) {
        // The item is enabled only while neither loading nor processing. Reading isProcessing here
        // makes a change recompose it.
        val enabled = isLoading.not() && isProcessing.value.not()

        AddCustomImageItem(
            modifier = modifier.lockOverlay(ImageShape, enabled),
            onClick = { openCustomImagePicker(isLoading, imageLauncher, dialogState, isProcessing) }
        )
    }
}
