/*
 * Holds the app-wide bindings as memoized providers and builds analytics senders on request. Each
 * field wraps a SwitchingProvider in mode 0. The object is created on the first get(), and the
 * same instance is returned afterwards. The index alone picks which object SwitchingProvider
 * builds. The component also hands out the builder for the activity-retained component, passing
 * itself so that component can reach these providers.
 */
package app.wiring

import android.content.Context
import android.provider.Settings

import com.google.firebase.analytics.FirebaseAnalytics
import com.beldator.txteditor.analytics.data.AnalyticsSenderImpl
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck

/**
 * Application-wide component holding the scoped providers of the app singletons.
 */
class AppComponent(val module: ApplicationContextModule) : AppSingletonComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    val self = this
    /**
     * DoubleCheck.provider makes creation lazy and thread-safe, so nothing is built while the
     * component is constructed, only on the first get().
     */
    val settingsRepository = DoubleCheck.provider<Any>(SwitchingProvider(this, 0, 0))
    val defaultSettings = DoubleCheck.provider<Any>(SwitchingProvider(this, 1, 0))
    val imageSettingsRepository = DoubleCheck.provider<Any>(SwitchingProvider(this, 2, 0))
    val historyStorage = DoubleCheck.provider<Any>(SwitchingProvider(this, 3, 0))
    val editorStorage = DoubleCheck.provider<Any>(SwitchingProvider(this, 4, 0))
    val documentStorage = DoubleCheck.provider<Any>(SwitchingProvider(this, 5, 0))
    val fileStorage = DoubleCheck.provider<Any>(SwitchingProvider(this, 6, 0))
    /**
     * The indices here run 8 then 7. SwitchingProvider matches on the index, not on field order.
     * Its index 7 case reads this fileRepository field when it builds its object.
     */
    val fileRepository = DoubleCheck.provider<Any>(SwitchingProvider(this, 8, 0))
    val editorFileStore = DoubleCheck.provider<Any>(SwitchingProvider(this, 7, 0))

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(this)

    companion object {
        @JvmStatic
        fun provideAnalyticsSender(component: AppComponent): AnalyticsSenderImpl {
            val analyticsSender: AnalyticsSenderImpl
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module)
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            val analytics = FirebaseAnalytics.getInstance(context)
            val isFirebaseTestLab =
                "true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")
            // No analytics collection on Firebase Test Lab devices
            if (isFirebaseTestLab) analytics.setAnalyticsCollectionEnabled(false)
            analyticsSender = AnalyticsSenderImpl(analytics)
            return analyticsSender
        }
    }
}
