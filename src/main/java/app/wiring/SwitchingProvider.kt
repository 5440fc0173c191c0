/*
 * Builds the object a provider stands for, chosen by two integers. Mode 0 covers nine app-wide
 * objects. Each is built from the application taken from the component's module, except index 7,
 * which wraps the object of the component's fileRepository provider. Any other mode builds one of
 * four view models from the component's memoized providers, so they share the same singletons,
 * while each get() in that branch returns a new view model. An index outside a branch's range
 * throws AssertionError.
 */
package app.wiring

import remoteconfig.RemoteConfigManager
import app.settings.AppSettings
import app.settings.ImageRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import repository.HistoryRepository as FileRepository
import usecase.AddToHistory as EditorFileStore
import usecase.GetFilename as FileStorage
import usecase.ReadFile as HistoryStorage
import usecase.ShareText as DocumentStorage
import usecase.WriteFile as EditorStorage
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel

/**
 * Provider of the component's bindings.
 * Mode 0 builds the app singletons, any other mode builds the view models.
 */
class SwitchingProvider(val component: AppComponent, val index: Int, val mode: Int) :
    dagger.internal.Provider<Any> {

    /**
     * No caching happens here. The DoubleCheck wrappers in AppComponent are what make the mode-0
     * results single instances.
     */
    override fun get(): Any {
        return when (mode) {
            0 -> when (index) {
                0 -> AppSettings(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module))
                1 -> RemoteConfigManager()
                2 -> ImageRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module))
                3 -> HistoryStorage(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module))
                4 -> EditorStorage(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module))
                5 -> DocumentStorage(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module))
                6 -> FileStorage(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module))
                // This reads through the memoized provider, so this store and every other user of
                // fileRepository share one object. The cast throws ClassCastException if index 8
                // returns another type.
                7 -> EditorFileStore(component.fileRepository.get() as FileRepository)
                8 -> FileRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module))
                else -> throw AssertionError(index)
            }
            else -> when (index) {
                // Mode is only compared with 0, so every non-zero mode selects these view-model
                // cases.
                0 -> AdvancedSettingsViewModel(
                    component.settingsRepository.get() as AppSettings,
                    component.defaultSettings.get() as RemoteConfigManager
                )
                1 -> BackgroundImageViewModel(
                    component.settingsRepository.get() as AppSettings,
                    component.imageSettingsRepository.get() as ImageRepository,
                    component.defaultSettings.get() as RemoteConfigManager
                )
                // The analytics sender is not memoized. Each EditorViewModel built here gets its
                // own sender from provideAnalyticsSender, while the other arguments come from the
                // shared providers.
                2 -> EditorViewModel(
                    component.historyStorage.get() as HistoryStorage,
                    component.editorStorage.get() as EditorStorage,
                    component.documentStorage.get() as DocumentStorage,
                    component.fileStorage.get() as FileStorage,
                    component.editorFileStore.get() as EditorFileStore,
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module),
                    AppComponent.provideAnalyticsSender(component),
                    component.defaultSettings.get() as RemoteConfigManager,
                    component.settingsRepository.get() as AppSettings
                )
                // As with index 2, this creates a fresh analytics sender, separate from any editor
                // view model's sender.
                3 -> HistoryViewModel(
                    component.fileRepository.get() as FileRepository,
                    component.fileStorage.get() as FileStorage,
                    AppComponent.provideAnalyticsSender(component)
                )
                else -> throw AssertionError(index)
            }
        }
    }
}
