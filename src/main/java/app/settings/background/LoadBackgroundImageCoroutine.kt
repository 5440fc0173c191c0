package app.settings.background

import android.content.Context
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun loadBackgroundImage(
    viewModel: BackgroundImageViewModel,
    context: Context,
) {
    // Must run inside a coroutine. It returns only when collectLatest returns.
    viewModel.events.collectLatest(EventCollector(context, null))
}
