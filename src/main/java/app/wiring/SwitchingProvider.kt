package app.wiring

import remoteconfig.RemoteConfigManager
import app.settings.AppSettings
import app.settings.ImageRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import repository.HistoryRepository
import usecase.AddToHistory
import usecase.GetFilename
import usecase.ReadFile
import usecase.ShareText
import usecase.WriteFile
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
     * Each call builds a new object. Mode 1 branches read their dependencies through the
     * component's fields, so those fields must be set before a view model is requested.
     */
    override fun get(): Any {
        return when (mode) {
            // These indices must match the ones passed in AppComponent. An unmatched index or mode
            // throws AssertionError.
            0 -> when (index) {
                0 -> AppSettings(ApplicationContextModule_ProvideContextFactory.provideContext(component.module))
                1 -> RemoteConfigManager()
                2 -> ImageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.module))
                3 -> ReadFile(ApplicationContextModule_ProvideContextFactory.provideContext(component.module))
                4 -> WriteFile(ApplicationContextModule_ProvideContextFactory.provideContext(component.module))
                5 -> ShareText(ApplicationContextModule_ProvideContextFactory.provideContext(component.module))
                6 -> GetFilename(ApplicationContextModule_ProvideContextFactory.provideContext(component.module))
                // This reads HistoryRepository through the component's field (index 8) instead of
                // constructing one here.
                7 -> AddToHistory(component.fileRepository.get() as HistoryRepository)
                8 -> HistoryRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.module))
                else -> throw AssertionError(index)
            }
            else -> when (index) {
                0 -> AdvancedSettingsViewModel(
                    component.settingsRepository.get() as AppSettings,
                    component.defaultSettings.get() as RemoteConfigManager
                )
                1 -> BackgroundImageViewModel(
                    component.settingsRepository.get() as AppSettings,
                    component.imageSettingsRepository.get() as ImageRepository,
                    component.defaultSettings.get() as RemoteConfigManager
                )
                2 -> EditorViewModel(
                    component.historyStorage.get() as ReadFile,
                    component.editorStorage.get() as WriteFile,
                    component.documentStorage.get() as ShareText,
                    component.fileStorage.get() as GetFilename,
                    component.editorFileStore.get() as AddToHistory,
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module),
                    AppComponent.provideAnalyticsSender(component),
                    component.defaultSettings.get() as RemoteConfigManager,
                    component.settingsRepository.get() as AppSettings
                )
                3 -> HistoryViewModel(
                    component.fileRepository.get() as HistoryRepository,
                    component.fileStorage.get() as GetFilename,
                    AppComponent.provideAnalyticsSender(component)
                )
                else -> throw AssertionError(index)
            }
        }
    }
}
