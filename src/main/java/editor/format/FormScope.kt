package editor.format

/** The receiver of the settings-form composables (rows, toggles, titles, dividers). */
object FormScope
