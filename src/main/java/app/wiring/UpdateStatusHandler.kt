package app.wiring

import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.beldator.txteditor.MainActivity

import kotlinx.coroutines.launch

/**
 * Handles the install state of an in-app update.
 */
class UpdateStatusHandler(
    val activity: MainActivity
) : InstallStateUpdatedListener {
    /**
     * Called with the current install state of the update.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // The update is downloaded: signal it through the activity's flow.
            activity.lifecycleScope.launch {
                activity.updateDownloadedEvents.emit(Unit)
            }
        }
    }
}
