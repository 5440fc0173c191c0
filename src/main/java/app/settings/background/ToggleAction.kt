/*
 * Runs one of two toggles picked by kind. Kind 0 calls the target callback with the inverse of
 * enabled. Any other kind treats target as a View inside an Activity and sets the window's status
 * and navigation bar appearance from enabled.
 */
package app.settings.background

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

class ToggleAction(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as (Boolean) -> Unit)(!enabled)
            else -> {
                val view = target as View
                // The view's context must itself be an Activity, or the cast throws.
                val window = (view.context as Activity).window
                val decorView = window.decorView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SoftwareKeyboardControllerCompat(decorView)
                }
                val controller: WindowInsetsControllerCompat = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowInsetsControllerCompat(window, decorView)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowInsetsControllerCompat(window, decorView)
                    else -> WindowInsetsControllerCompat(window, decorView)
                }
                // With enabled true, light appearance is turned off for both bars; with enabled
                // false, it is turned on.
                val shouldBeLight = !enabled
                controller.isAppearanceLightStatusBars = shouldBeLight
                controller.isAppearanceLightNavigationBars = shouldBeLight
            }
        }
    }
}
