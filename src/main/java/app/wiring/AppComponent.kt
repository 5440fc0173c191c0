package app.wiring

import android.content.Context
import android.provider.Settings

import com.google.firebase.analytics.FirebaseAnalytics
import com.beldator.txteditor.analytics.data.AnalyticsSenderImpl

/**
 * Application-wide component holding the scoped providers of the app singletons.
 */
class AppComponent(val module: E3.k_2) : AppSingletonComponent,
    r6.c_2, t6.a_2 {
    val self = this
    val settingsRepository = u6.a_2.a(SwitchingProvider(this, 0, 0))
    val defaultSettings = u6.a_2.a(SwitchingProvider(this, 1, 0))
    val imageSettingsRepository = u6.a_2.a(SwitchingProvider(this, 2, 0))
    val historyStorage = u6.a_2.a(SwitchingProvider(this, 3, 0))
    val editorStorage = u6.a_2.a(SwitchingProvider(this, 4, 0))
    val documentStorage = u6.a_2.a(SwitchingProvider(this, 5, 0))
    val fileStorage = u6.a_2.a(SwitchingProvider(this, 6, 0))
    /**
     * Indices 8 and 7 are declared out of order. Each field must keep the index of the branch that
     * builds its type.
     */
    val fileRepository = u6.a_2.a(SwitchingProvider(this, 8, 0))
    val editorFileStore = u6.a_2.a(SwitchingProvider(this, 7, 0))

    companion object {
        @JvmStatic
        fun provideAnalyticsSender(component: AppComponent): AnalyticsSenderImpl {
            val analyticsSender: AnalyticsSenderImpl
            // A null context fails here with a NullPointerException instead of reaching
            // FirebaseAnalytics.
            val context: Context = component.module.w
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            val analytics = FirebaseAnalytics.getInstance(context)
            // Only the exact string "true" counts. A null or any other value leaves collection as
            // it is.
            val isFirebaseTestLab =
                "true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")
            // No analytics collection on Firebase Test Lab devices
            if (isFirebaseTestLab) analytics.setAnalyticsCollectionEnabled(false)
            analyticsSender = AnalyticsSenderImpl(analytics)
            return analyticsSender
        }
    }
}
