/*
 * Turns each navigation destination change into a ScreenView analytics event that carries a short
 * screen name taken from the destination's route.
 */
package app.wiring

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.beldator.txteditor.MainActivity
import com.beldator.txteditor.analytics.domain.events.ScreenView

/**
 * Tracks the navigation routing,
 * and sends the matching analytics event.
 */
class ScreenTracker(val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations without a route send no event.
        destination.route?.also { path ->
            var route = path

            // Example: "app.ui.Editor?path={path}" keeps "Editor?path={path}" after the last dot,
            // and the substringBefore calls then reduce it to "Editor". "history/{id}" has no dot
            // and becomes "history".
            val lastDot = route.lastIndexOf(".")
            if (lastDot != -1) {
                route = route.substring(lastDot + 1, route.length)
            }
            activity.analyticsSender.sendEvent(
                ScreenView(
                    route.substringBefore("?").substringBefore("/")
                )
            )
        }
    }
}
