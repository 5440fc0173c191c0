/*
 * A two-purpose callback for the main activity that picks its job from mode. Mode 0 receives an
 * AppUpdateInfo and either starts a flexible in-app update or installs one already downloaded.
 * Every other mode receives a DisposableEffectScope, attaches a ScreenTracker to the activity's
 * navController, and returns a disposal result that detaches it again.
 */
package app.wiring

import androidx.compose.runtime.DisposableEffectScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.beldator.txteditor.MainActivity

class MainScreenCallback(val activity: MainActivity, val mode: Int) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (mode) {
            0 -> {
                // A different argument type throws ClassCastException, so the caller must pass the
                // type that matches the mode.
                val info = argument as AppUpdateInfo
                val isUpdateAllowed = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                val isFlexibleAllowed = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                // Both conditions are required. An available update that only allows immediate
                // installs starts nothing here and falls to the downloaded check.
                if (isUpdateAllowed && isFlexibleAllowed) {
                    activity.appUpdateManager.startUpdateFlow(
                        info,
                        activity,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                    )
                }
                // An already downloaded update gets installed
                else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.appUpdateManager.completeUpdate()
                }
                return Unit
            }
            else -> {
                val scope = argument as DisposableEffectScope
                val screenTracker = ScreenTracker(activity)
                // The same tracker instance is captured for onDispose. Removal therefore matches
                // the listener added here, and no tracker outlives the effect.
                activity.navController.addOnDestinationChangedListener(screenTracker)
                return scope.onDispose {
                    activity.navController.removeOnDestinationChangedListener(screenTracker)
                }
            }
        }
    }
}
