/*
 * Gives the activity its injection setup: a lazily created activity component manager, a
 * view-model factory that sends four listed view models to injected construction, and a
 * saved-state holder tied to the activity lifecycle. The constructor registers a context-available
 * callback, which fires before onCreate. onCreate then sets up the holder, and onDestroy clears
 * it. The component manager is created once under a lock and shared by generatedComponent, the
 * factory path and onCreate.
 */
package app.wiring

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.beldator.txteditor.MainActivity
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.internal.LazyClassKeyMap

import java.util.Objects

/**
 * Injection base class of [MainActivity].
 * It holds the activity component manager.
 */
abstract class ComponentActivityBase : AppCompatActivity(), GeneratedComponentManagerHolder {
    @Volatile
    var cachedComponentManager: ActivityComponentManager? = null
    val componentLock: Any
    var injectionDone: Boolean
    var viewModelHolder: SavedStateHandleHolder? = null

    init {
        // The cast allows MainActivity as the only subclass. Constructing any other subclass fails
        // here with a ClassCastException.
        val activity = this as MainActivity
        componentLock = Any()
        injectionDone = false
        addOnContextAvailableListener(ContextAvailableCallback(activity, 0))
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the default factory with the factory of the injected view models listed here.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // The getter runs on every access, so a new wrapping factory is built each time it is
        // read.
        val defaultFactory = super.defaultViewModelProviderFactory
        // The activity entry point must be an ActivityComponentImpl. Its app and retained
        // components feed the view-model builder below.
        val entryPoint = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as ActivityComponentImpl
        // HiltViewModelFactory checks a requested class's name against these keys. Listed view
        // models are built through viewModelFactory, and any other class falls through to
        // defaultFactory.
        val keys = LazyClassKeyMap.of(listOf(
            "com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel",
            "com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel",
            "com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel",
            "com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel"
        ).associateWith { true })
        val viewModelFactory =
            ViewModelCBuilder(entryPoint.appComponent, entryPoint.retainedComponent)
        // requireNonNull throws NullPointerException if the superclass supplies no default
        // factory.
        return HiltViewModelFactory(keys, Objects.requireNonNull(defaultFactory), viewModelFactory)
    }

    /** Access the component manager  */
    override fun componentManager(): ActivityComponentManager {
        // This is double-checked locking. The volatile read skips the lock once the manager
        // exists, and the second check inside the lock stops two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return cachedComponentManager!!
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The holder is only set up when the application implements GeneratedComponentManager.
        // Otherwise viewModelHolder stays null.
        if (this.application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            viewModelHolder = holder

            // Only an invalid holder receives the activity's default creation extras; a valid one
            // keeps what it already has.
            if (holder.isInvalid) {
                holder.setExtras(this.defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips clearing when onCreate left the holder null because the application is not
        // a GeneratedComponentManager.
        viewModelHolder?.clear()
    }
}
