/*
 * Wires the Hilt component chain for MainActivity. The retained builder makes a retained
 * component, which hands out activity builders. Their component injects the activity and supplies
 * the view-model factory pieces, and its builder makes per-view-model components. AppComponent is
 * passed down every level. View models are found by the fully qualified names in viewModelNames
 * and created by SwitchingProvider at their position in that list.
 */
package app.wiring

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.beldator.txteditor.MainActivity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The fully qualified names of the view models that SwitchingProvider mode 1 builds, by index.
 */
internal val viewModelNames = listOf(
    "com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel",
    "com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel",
    "com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel",
    "com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel",
)

/** Builds the component that lives as long as the activity's view models. */
class ActivityRetainedCBuilder(private val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    // Each build makes a separate retained component with its own lifecycle.
    override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(appComponent)
}

/** The activity-retained component: survives configuration changes. */
class ActivityRetainedComponentImpl(val appComponent: AppComponent) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * One lifecycle per retained component; every caller on this instance gets the same object.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * Each call returns a new builder tied to this retained component, so activity components
     * built from it share it.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(appComponent, this)
}

/** Builds the component of one activity instance. */
class ActivityCBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ActivityRetainedComponentImpl,
) : ActivityComponentBuilder {
    override fun activity(activity: Activity): ActivityComponentBuilder = this

    /**
     * A new activity component per build, holding the app and retained components it was given.
     */
    override fun build(): ActivityComponent = ActivityComponentImpl(appComponent, retainedComponent)
}

/** The activity component: injects MainActivity and hands out the view-model factories. */
class ActivityComponentImpl(
    val appComponent: AppComponent,
    val retainedComponent: ActivityRetainedComponentImpl,
) : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    /**
     * Every listed name maps to true; keys are class names, so each entry must be a view model's
     * exact fully qualified name or that class is not found.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(viewModelNames.associateWith { true })

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelCBuilder(appComponent, retainedComponent)

    /**
     * Calls both getters again on each call, so each factory gets its own key map and builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

    /**
     * Sets analyticsSender on each call; MainActivity.inject keeps this to once per activity.
     */
    fun injectMainActivity(activity: MainActivity) {
        activity.analyticsSender = AppComponent.provideAnalyticsSender(appComponent)
    }
}

/** Builds the component of one view model. */
class ViewModelCBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ActivityRetainedComponentImpl,
) : ViewModelComponentBuilder {
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * Each build makes a view-model component from appComponent alone.
     */
    override fun build(): ViewModelComponent = ViewModelComponentImpl(appComponent)
}

/** The view-model component: SwitchingProvider mode 1 builds each view model by its index. */
class ViewModelComponentImpl(private val appComponent: AppComponent) : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Position i in viewModelNames becomes SwitchingProvider case i, e.g. index 2 gives
     * EditorViewModel, so reordering the list changes which view model a class name gets.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        viewModelNames.withIndex().associate { (index, name) -> name to SwitchingProvider(appComponent, index, 1) as Provider<ViewModel> }
    )

    /**
     * Empty: every listed view model is created through the provider map above.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
