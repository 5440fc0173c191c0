/*
 * Declares the navigation graph, mapping each serializable AppScreens route to its screen and
 * starting at the editor. The editor gets its optional initial text from the route arguments. The
 * settings and background screens get the controller so they can navigate on their own.
 */
package com.beldator.txteditor.core.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.settings.AdvancedSettingsScreen
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions

import com.beldator.txteditor.core.presentation.navigation.EditorScreen
import app.settings.background.BackgroundImageScreen

@Composable
fun AppNavHost(
    navController: NavHostController,
) {
    NavHost(
        navController = navController,
        startDestination = AppScreens.Editor()
    ) {
        composable<AppScreens.Editor> { backStackEntry ->
            val args = backStackEntry.toRoute<AppScreens.Editor>()
            EditorScreen(args.initialText, navController)
        }
        composable<AppScreens.AdvancedSettings> { AdvancedSettingsScreen(navController) }
        composable<AppScreens.BackgroundImage> { BackgroundImageScreen(navController) }
        // Dismissing the paywall pops it off the back stack, back to the screen that opened it.
        composable<AppScreens.Paywall> { Paywall(PaywallOptions.Builder { navController.popBackStack() }.build()) }
    }
}
