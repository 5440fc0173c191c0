/*
 * Draws the find-and-replace bar and drives it from the view model's current TextFieldValue. Each
 * recomposition rebuilds the match list from the query. The counter, the next button and both
 * replace buttons all work from that list and the current selection. None of them edit text in
 * place: they build a new TextFieldValue and hand it to viewModel.setText, so the selection they
 * set is what the next recomposition treats as the current match. Both replace buttons are
 * disabled while the view model reports the text as not editable.
 */
package app.editor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.beldator.txteditor.R
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import app.history.SwitchFunction

/**
 * The search field, shown by [searchVisible] or [replaceVisible], and the replace field, shown by
 * [replaceVisible]: the query's matches in the editor's text, the next one selected, replaced one
 * at a time or all at once.
 */
@Composable
fun SearchBar(viewModel: EditorViewModel, searchVisible: MutableState<Boolean>, replaceVisible: MutableState<Boolean>) {
    // Nothing is drawn while both flags are off, and the close button in the first row clears
    // both, so that button alone hides the bar.
    if (!searchVisible.value && !replaceVisible.value) return
    val query = rememberSaveable { mutableStateOf("") }
    val replacement = rememberSaveable { mutableStateOf("") }
    val value = viewModel.textFieldValue
    // Matches are found again on every recomposition from the live text, so edits made in the
    // editor update the counter and targets at once; an empty query gives no matches and the
    // counter reads 0/0.
    val matches = findMatches(value.text, query.value)
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(query.value, { query.value = it }, Modifier.weight(1f), singleLine = true, label = { Text(stringResource(R.string.search_hint)) })
            // The position is 1-based; when the selection is not exactly one of the matches,
            // indexOf gives -1 and the counter reads 0, e.g. 0/3.
            Text("${matches.indexOf(value.selection) + 1}/${matches.size}", Modifier.padding(horizontal = 8.dp))
            // The search starts at the selection's far end and wraps: with matches [1,2) and [4,5)
            // and the selection [1,2) it picks [4,5); from [4,5) nothing starts at or after 5, so
            // it wraps back to [1,2). With no matches the tap does nothing.
            IconButton(onClick = { matches.nextFrom(value.selection.max)?.let { viewModel.setText(value.copy(selection = it)) } }) {
                Icon(Icons.Rounded.KeyboardArrowDown, stringResource(R.string.search_next))
            }
            IconButton(onClick = { searchVisible.value = false; replaceVisible.value = false }) {
                Icon(Icons.Rounded.Close, stringResource(R.string.search_close))
            }
        }
        // The replacement row exists only in replace mode; the search row above is shown in both
        // modes.
        if (replaceVisible.value) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(replacement.value, { replacement.value = it }, Modifier.weight(1f), singleLine = true, label = { Text(stringResource(R.string.replace_hint)) })
                TextButton(onClick = { replaceOne(viewModel, value, matches, query.value, replacement.value) }, enabled = viewModel.isEditable()) {
                    Text(stringResource(R.string.replace))
                }
                // Replaces every match in one pass, and escapeReplacement makes $ and backslash in
                // the replacement literal rather than group references. The cursor collapses to
                // the old selection start, clamped to the new length because the text may have
                // shrunk.
                TextButton(
                    onClick = {
                        if (matches.isEmpty()) return@TextButton
                        val text = Regex(SwitchFunction(6)(query.value) as String).replace(value.text, Regex.escapeReplacement(replacement.value))
                        viewModel.setText(TextFieldValue(text, TextRange(minOf(value.selection.min, text.length))))
                    },
                    enabled = viewModel.isEditable(),
                ) { Text(stringResource(R.string.replace_all)) }
            }
        }
    }
}

/** Where [query] occurs in [text], matched literally (the query is quoted as SwitchFunction 6 does). */
internal fun findMatches(text: String, query: String): List<TextRange> =
    if (query.isEmpty()) emptyList()
    else Regex(SwitchFunction(6)(query) as String).findAll(text).map { TextRange(it.range.first, it.range.last + 1) }.toList()

/** The first match that starts at or after [offset], else the first one. */
private fun List<TextRange>.nextFrom(offset: Int): TextRange? = firstOrNull { it.start >= offset } ?: firstOrNull()

/** Replaces the selected match, or else the next one, and selects the match after it. */
private fun replaceOne(viewModel: EditorViewModel, value: TextFieldValue, matches: List<TextRange>, query: String, replacement: String) {
    // An exactly selected match is replaced in place; otherwise the next match after the selection
    // is used, wrapping to the first; with no matches nothing changes.
    val target = (if (value.selection in matches) value.selection else matches.nextFrom(value.selection.max)) ?: return
    val text = value.text.replaceRange(target.start, target.end, replacement)
    // End of the inserted text: replacing [1,2) of "abcabc" with "XY" gives "aXYcabc" and end 3.
    val end = target.start + replacement.length
    // Matches are searched again because offsets after the edit have moved, and starting at end
    // skips any match inside the replacement itself. In the example the next match [5,6) is
    // selected; only when no match remains anywhere does the cursor collapse at end.
    viewModel.setText(TextFieldValue(text, findMatches(text, query).nextFrom(end) ?: TextRange(end)))
}
