/*
 * Checks MainActivity's in-app update flow against Play Core's FakeAppUpdateManager. A flexible
 * update offered at start opens the confirmation dialog. A finished download shows a notice, and
 * MainScreenCallback then leads to installation.
 */
package app.wiring

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.beldator.txteditor.MainActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val updates = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())

    private fun start(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // The fake must be set before setup(), so the update check made during the activity's
        // start-up uses it.
        controller.get().appUpdateManager = updates
        controller.setup()
        // Runs the main looper so the update-info listeners finish before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Test
    fun anAvailableFlexibleUpdateStartsTheFlexibleFlow() {
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        start()
        assertTrue(updates.isConfirmationDialogVisible)
    }

    @Test
    fun aDownloadedUpdateIsAnnouncedAndCompleted() {
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val activity = start()
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        compose.onNodeWithText("An update has been downloaded.").assertExists()
        MainScreenCallback(activity, 0)(updates.appUpdateInfo.result)
        // The fake shows its install splash only once an install has been requested.
        assertTrue(updates.isInstallSplashScreenVisible)
    }
}
