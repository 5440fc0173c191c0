/*
 * Typed keys for a store that keeps only strings: each object pairs a key with a default and its
 * string conversions. read falls back to the default for a missing value and for any value decode
 * rejects, while write only formats; enum settings store the constant's name.
 */
package app.settings.image

import app.mode.EditorMode
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import editor.style.EditorStyle
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * One key of the settings store with its default value. Each value is stored as a string under
 * [name]; [decode] and [encode] convert it.
 */
sealed class Setting<T>(
    val name: String,
    val defaultValue: T,
    private val decode: (String) -> T,
    private val encode: (T) -> String = { it.toString() },
) {
    // A throwing decode counts as missing, e.g. "abc" for FontSize makes toInt throw and read
    // returns 16.
    fun read(stored: String?): T = stored?.let { runCatching { decode(it) }.getOrNull() } ?: defaultValue

    fun write(value: T): String = encode(value)

    data object FontSize : Setting<Int>("font_size", 16, String::toInt) {
        // Bounds for callers; read and write do not apply them.
        val range = 8..40
    }

    // String.toBoolean never throws: anything but "true", in any case, reads as false rather than
    // the default, e.g. "yes" turns LineNumbers off.
    data object LineNumbers : Setting<Boolean>("line_numbers", true, String::toBoolean)
    data object WordWrap : Setting<Boolean>("word_wrap", true, String::toBoolean)
    data object AutoIndent : Setting<Boolean>("auto_indent", false, String::toBoolean)
    data object AutoComplete : Setting<Boolean>("auto_complete", false, String::toBoolean)

    /** Line height, as a multiple of the text size. */
    data object LineHeight : Setting<Float>("line_height", 1.2f, String::toFloat) {
        val range = 1f..2f
    }

    data object HighlightCurrentLine : Setting<Boolean>("highlight_current_line", false, String::toBoolean)

    /** Autosave: the open file is written one second after the last edit. */
    data object AutoSave : Setting<Boolean>("auto_save", false, String::toBoolean)
    data object Bold : Setting<Boolean>("bold", false, String::toBoolean)
    data object Italic : Setting<Boolean>("italic", false, String::toBoolean)
    // valueOf throws on an unknown name, so a renamed or removed constant reads back as EDIT.
    data object MODE : Setting<EditorMode>("editor_mode", EditorMode.EDIT, EditorMode::valueOf, EditorMode::name)
    data object STYLE : Setting<EditorStyle>("text_style", EditorStyle.DEFAULT, EditorStyle::valueOf, EditorStyle::name)

    /** The time-format marker; its @tags are replaced by the parts of the current time. */
    data object MARKER : Setting<String>("marker", "@hours:@minutes", { it })

    // Stored as JSON text; malformed JSON or JSON this serializer rejects reads back as
    // BackgroundImage().
    data object BACKGROUND_IMAGE : Setting<BackgroundImage>(
        "background_image",
        BackgroundImage(),
        { Json.decodeFromString(BackgroundImageSerializer, it) },
        { Json.encodeToString(BackgroundImageSerializer, it) },
    )

    /** One language the app can be shown in. */
    data class LanguageSetting(val name: String, val locale: Locale)
}
