package app.editor.screen

import ads.AdManager

/** What the editor's bottom bar hands on: the ad manager for the save interstitial, and the search and replace toggles. */
class FileActions(
    val adManager: AdManager,
    val onSearchToggle: (Boolean) -> Unit,
    val onReplaceToggle: (Boolean) -> Unit,
)
