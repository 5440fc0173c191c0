package app.wiring

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.G_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.beldator.txteditor.MainActivity

import java.util.Objects

/**
 * Injection base class of [MainActivity].
 * It holds the activity component manager.
 */
abstract class ComponentActivityBase : i.g_2(), t6.b_2 {
    @Volatile
    var cachedComponentManager: r6.b_2? = null
    val componentLock: Any
    var injectionDone: Boolean
    var viewModelHolder: G_2? = null

    init {
        // The cast means this class only works as the base of MainActivity. Any other subclass
        // fails with ClassCastException on construction.
        val activity = this as MainActivity
        savedStateRegistry.registerSavedStateProvider("androidx:appcompat", i.f_2(activity))
        addOnContextAvailableListener(ContextAvailableCallback(activity, 1))
        componentLock = Any()
        injectionDone = false
        addOnContextAvailableListener(ContextAvailableCallback(activity, 0))
    }

    final override fun a(): Any {
        return componentManager().a()
    }

    /**
     * Wraps the default factory with the factory of the injected view models listed here.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val entryPoint = K4.b_2.s(this, q6.a_2::class.java) as ActivityComponentImpl
        // These are fully qualified class names and must match the view models built in
        // SwitchingProvider mode 1.
        val keys = Q4.f_2.p(
            4,
            "com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel", // [HARDCODED]
            "com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel", // [HARDCODED]
            "com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel", // [HARDCODED]
            "com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel" // [HARDCODED]
        )
        val viewModelFactory =
            J.u_2(entryPoint.appComponent, 2, entryPoint.retainedComponent)
        // requireNonNull fails fast here if the superclass returns no default factory.
        return q6.f_2(keys, Objects.requireNonNull(defaultFactory), viewModelFactory)
    }

    /** Access the component manager  */
    fun componentManager(): r6.b_2 {
        // Double-checked locking. @Volatile makes the unlocked read see a manager that is fully
        // assigned.
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = r6.b_2(this as Activity)
                }
            }
        }
        // This cannot be null here, because the block above assigns it whenever it was null.
        return cachedComponentManager!!
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The holder is only set up when the application implements t6.b_2. Otherwise
        // viewModelHolder stays null.
        if (this.application is t6.b_2) {
            val holderComponent = componentManager().z as r6.b_2
            val owner = holderComponent.y as c.n_2
            val factory =
               q6.c_2(1, holderComponent.z as c.n_2)
            val viewModelStore = owner.viewModelStore
            val defaultViewModelCreationExtras: CreationExtras =
                owner.defaultViewModelCreationExtras
            val viewModelProvider = C3.b_2(
                viewModelStore, factory, defaultViewModelCreationExtras
            )
            val className = r6.d_2::class.qualifiedName
            // qualifiedName is null for local and anonymous classes, so no key could be built.
            requireNotNull(className) { ("Local and anonymous classes can not be ViewModels") }
            val holder = (viewModelProvider
                .p(r6.d_2::class, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as r6.d_2)
                .b
            viewModelHolder = holder

            // The extras are only set when absent. onDestroy clears them, so the next onCreate
            // sets them again.
            if (holder.x == null) {
                holder.x = this.defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the extras on destroy, so the holder keeps no reference to this activity's
        // extras.
        viewModelHolder?.x = null
    }
}
