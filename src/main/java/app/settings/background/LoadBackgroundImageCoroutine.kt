package app.settings.background

import android.content.Context
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel

suspend fun loadBackgroundImage(
    viewModel: BackgroundImageViewModel,
    context: Context,
) {
    // Must run inside a coroutine. It returns only when Y6.j.g returns.
    Y6.j.g(viewModel.events, EventCollector(context, null))
}
