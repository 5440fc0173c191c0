package settings

/** A model of the editor's settings (DefaultSettings is the one without values). */
interface SettingsModel
