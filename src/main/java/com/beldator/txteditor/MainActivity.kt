/*
 * Hosts the Compose navigation UI under a light or dark Material theme and ties in the in-app
 * update client. onCreate makes the client if needed, sets the content, then registers the update
 * listener and asks for update info. onDestroy unregisters that same listener. Text sent with
 * ACTION_SEND opens a fresh editor on a first start only.
 */
package com.beldator.txteditor

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import android.content.Intent
import com.beldator.txteditor.core.presentation.navigation.AppScreens
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.wiring.ActivityComponentImpl
import app.wiring.ComponentActivityBase
import app.wiring.MainScreenCallback
import app.wiring.UpdateStatusHandler
import com.beldator.txteditor.analytics.domain.AnalyticsSender
import com.beldator.txteditor.core.presentation.navigation.AppNavHost
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's one activity: the editor and its screens, and the in-app update check. */
class MainActivity : ComponentActivityBase() {
    /** The Play Store's update client, made in onCreate unless one was handed in before. */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Set during composition by rememberNavController; reading it before the content first
     * composes throws.
     */
    lateinit var navController: NavHostController
    /**
     * Assigned by ActivityComponentImpl.injectMainActivity.
     */
    lateinit var analyticsSender: AnalyticsSender
    /**
     * No replay or buffer: an emission while nothing collects is dropped; EditorScreen collects it
     * to offer a restart.
     */
    val updateDownloadedEvents = MutableSharedFlow<Unit>()
    private val updateStatusHandler = UpdateStatusHandler(this)

    fun inject() {
        // The flag is set before injecting, so a call made during injection returns at once.
        if (!injectionDone) {
            injectionDone = true
            (generatedComponent() as ActivityComponentImpl).injectMainActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::appUpdateManager.isInitialized) appUpdateManager = AppUpdateManagerFactory.create(this)
        setContent {
            MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
                navController = rememberNavController()
                // Keyed on navController, so the effect is disposed and started again if another
                // controller is remembered.
                DisposableEffect(navController) { MainScreenCallback(this@MainActivity, 1)(this) as DisposableEffectResult }
                // The surface gives text and icons the theme's content colour, light or dark.
                Surface { AppNavHost(navController) }
                // Text shared with the app opens in a new editor in place of the empty one, once: a
                // recreated activity keeps the editor it had.
                LaunchedEffect(intent) {
                    // popUpTo the graph id with inclusive removes every back-stack entry, so the
                    // shared-text editor is the only screen left.
                    if (savedInstanceState == null) sharedText(intent)?.let { text ->
                        navController.navigate(AppScreens.Editor(text)) { popUpTo(navController.graph.id) { inclusive = true } }
                    }
                }
            }
        }
        appUpdateManager.registerListener(updateStatusHandler)
        // Runs only on success; a failed info lookup calls nothing.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { MainScreenCallback(this, 0)(it) }
    }

    /**
     * A null intent, another action, a type other than exactly text/plain or a missing extra all
     * give null.
     */
    private fun sharedText(intent: Intent?): String? =
        intent?.takeIf { it.action == Intent.ACTION_SEND && it.type == "text/plain" }?.getStringExtra(Intent.EXTRA_TEXT)

    override fun onDestroy() {
        appUpdateManager.unregisterListener(updateStatusHandler)
        super.onDestroy()
    }
}
