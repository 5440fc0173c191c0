/*
 * Lists the languages the app can be switched to, each labelled in its own language so it is
 * readable whatever the current language is.
 */
package app.preferences

import app.settings.image.Setting
import java.util.Locale

/** The languages the app can be shown in, each under its own name. */
object AppLanguage {
    /**
     * Each tag carries only a language code, with no region or script.
     */
    val languages: List<Setting.LanguageSetting> = listOf(
        Setting.LanguageSetting("English", Locale.forLanguageTag("en")),
        Setting.LanguageSetting("Deutsch", Locale.forLanguageTag("de")),
        Setting.LanguageSetting("Español", Locale.forLanguageTag("es")),
        Setting.LanguageSetting("Français", Locale.forLanguageTag("fr")),
        Setting.LanguageSetting("Italiano", Locale.forLanguageTag("it")),
        Setting.LanguageSetting("Português", Locale.forLanguageTag("pt")),
        Setting.LanguageSetting("Русский", Locale.forLanguageTag("ru")),
    )
}
