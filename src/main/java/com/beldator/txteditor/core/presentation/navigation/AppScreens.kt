/*
 * Lists the typed navigation routes. Each one is @Serializable, so a route and the editor's
 * optional initial text can be passed as navigation arguments.
 */
package com.beldator.txteditor.core.presentation.navigation

import kotlinx.serialization.Serializable

sealed class AppScreens {

    @Serializable
    data object Paywall : AppScreens()

    @Serializable
    data class Editor(
        val initialText: String? = null
    ) : AppScreens()

    @Serializable
    data object AdvancedSettings : AppScreens()

    @Serializable
    data object BackgroundImage : AppScreens()
}
