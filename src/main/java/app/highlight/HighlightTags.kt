/*
 * Collects the marker tags and draws them in a highlight style inside a text field, leaving the
 * text and cursor mapping unchanged.
 */
package app.highlight

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.settings.docItems

/** The tags of the time-format marker, e.g. `@hours`. */
object HighlightTags {
    /**
     * Computed once, when the object is first used.
     */
    val tags: List<String> = docItems.map { it.tag }
}

/** Shows every occurrence of [tags] in the text with [style]; the text itself is unchanged. */
class TagHighlight(private val tags: List<String>, private val style: SpanStyle) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val highlighted = buildAnnotatedString {
            append(text)
            for (tag in tags) {
                var start = text.text.indexOf(tag)
                // Each scan resumes at the end of the last hit, so overlapping repeats of one tag
                // are styled once; "@hours @hours" is styled at 0 and at 7.
                while (start >= 0) {
                    addStyle(style, start, start + tag.length)
                    start = text.text.indexOf(tag, start + tag.length)
                }
            }
        }
        // Identity offsets hold because only styles were added and the length never changes.
        return TransformedText(highlighted, OffsetMapping.Identity)
    }
}
