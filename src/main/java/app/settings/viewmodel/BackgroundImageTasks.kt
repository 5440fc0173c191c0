package app.settings.viewmodel

import androidx.annotation.StringRes
import app.settings.image.Setting
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores [value] under [setting] in the view model's settings; [completion] is the coroutine form's slot (null). */
@Suppress("UNUSED_PARAMETER")
fun <T> UpdateSettingTask(
    viewModel: BackgroundImageViewModel,
    setting: Setting<T>,
    value: T,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = { viewModel.settings.updateSetting(setting, value) }

/** Sends [message] (a string resource) to the screen, which shows it; [completion] as above. */
@Suppress("UNUSED_PARAMETER")
fun ShowErrorTask(
    viewModel: BackgroundImageViewModel,
    @StringRes message: Int,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = { viewModel.mutableEvents.emit(message) }
