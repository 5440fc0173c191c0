/*
 * Fills a box with a full-size column that holds an info banner and, below it, the background
 * image section. Each composition reads the editor settings, the current background image and the
 * view model's image list from State, so a change in any of them redraws the column. The section's
 * callbacks go to the view model for select, reset and delete, while adding an image goes through
 * applyBackgroundImage together with imagePicker and backgroundImageState.
 */
package app.settings.background

import android.content.res.Configuration
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editor.EditorSettings
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel
import androidx.navigation.NavController
import util.byOrientation

class BackgroundImageBoxContent(
    val viewModel: BackgroundImageViewModel,
    val configuration: Configuration,
    val navController: NavController,
    val key: Long,
    val enabled: Boolean,
    val backgroundImageState: State<Boolean>,
    val imagePicker: PremiumHandler,
    val editorSettingsState: State<EditorSettings>,
    val backgroundImage: State<BackgroundImage>
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        // The column fills the box and ignores boxScope.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val editorSettings = editorSettingsState.value
            // This is false only when the model is ImageModel.NoImage, and any other model counts
            // as an image.
            val hasImage = backgroundImage.value.model !is ImageModel.NoImage

            // With weight(1f) the banner takes whatever height the section leaves free.
            BackgroundInfoBanner(
                hasImage,
                Modifier.statusBarsPadding().fillMaxWidth().weight(1f),
                editorSettings
            )

            // For example, with screenHeightDp 800 the second modifier caps the section at 480 dp
            // high and 60% of the width.
            BackgroundSection(
                backgroundImage = backgroundImage.value,
                images = viewModel.images.value,
                navController = navController,
                freeImagesCount = key,
                isCustomImageFree = enabled,
                // The section's size depends on the screen orientation
                modifier = Modifier.byOrientation(
                    Modifier.fillMaxWidth(),
                    Modifier.fillMaxWidth(0.6f).heightIn(0.dp, (configuration.screenHeightDp * 0.6f).dp)
                ),
                onAdd = { applyBackgroundImage(imagePicker, viewModel, it, backgroundImageState) },
                onSelect = { viewModel.updateBackgroundImage(it) },
                onReset = { viewModel.resetBackgroundImage() },
                onDelete = { viewModel.deleteImage(it) }
            )
        }
    }
}
