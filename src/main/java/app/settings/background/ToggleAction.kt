package app.settings.background

import android.app.Activity
import android.os.Build
import android.view.View
import D1.E_2
import D1.G0_2
import D1.H0
import D1.J0_2
import A7.b_2

class ToggleAction(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 calls target with the inverse of enabled. Any other kind needs target to be a
        // View whose context is an Activity, or the casts throw.
        when (kind) {
            0 -> (target as (Boolean) -> Unit)(!enabled)
            else -> {
                val view = target as View
                val topWindow = (view.context as Activity).window
                val decorView = topWindow.decorView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    E_2(10, decorView).z = decorView
                }
                // Picks one implementation each for API R and up, O up to R, and older.
                val controller: b_2 = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> J0_2(topWindow)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> H0(topWindow)
                    else -> G0_2(topWindow)
                }
                // Both controller calls receive the inverse of enabled.
                val shouldBeLight = !enabled
                controller.G(shouldBeLight)
                controller.F(shouldBeLight)
            }
        }
    }
}
