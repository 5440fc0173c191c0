/*
 * Builds the body of the time-format dialog: a title, a description, a list of the supported tags,
 * a single-line text field bound to a shared string state, and a dismiss button and an apply
 * button. Typing goes through StateSetter, which writes the text back into the caller's state. The
 * apply button hands that state, together with both callbacks, to SaveFileAction. Index 0 draws
 * the content bare, and any other index wraps the same content in a rounded Surface by calling
 * itself with 0.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.editor.screen.SaveFileAction
import app.dialog.DialogText
import app.highlight.HighlightTags
import app.highlight.TagHighlight
import com.beldator.txteditor.R

/**
 * The suppression covers casting state to MutableState<Any?> for StateSetter. With index 0,
 * StateSetter writes only String values, so the state still holds strings.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TimeFormatContent(state: MutableState<String>,
                 onDismiss: () -> Unit,
                 onApply: (value: String) -> Unit,
                 index: Int) {
    // Only 0 selects the plain layout; every other value, negative ones included, takes the
    // wrapped branch.
    when (index) {
        0 -> {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                DialogText.title(
                    stringResource(id =R.string.choose_your_time_format),
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                )
                DialogText.description(
                    stringResource(id = R.string.you_can_use_the_following_variables_and_plain_text_to_generate_your_desired_timestamp),
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 2.dp)
                 )

                // Shows each tag from docItems beside its explanation text, above the field where
                // the tags are typed.
                showDocItems(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                )

                // remember(state) keeps one StateSetter per state object, so recomposition does
                // not build a new change handler on each pass. The field reads its text back from
                // state.value, which closes the loop with the handler.
                TextField( state.value,
                    onValueChange = remember(state) { StateSetter(state as MutableState<Any?>, 0) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    label = { Text(stringResource(id = R.string.time_format)) },
                    placeholder = { Text("@hours:@minutes") },
                    // Highlights the format tags in the entered text
                    visualTransformation = TagHighlight(
                        HighlightTags.tags,
                        SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true
                )
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                        .align(Alignment.End),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(
                        onClick = onDismiss
                    ) {
                        Text(stringResource(id = R.string.no_thanks))
                    }
                    // The action is remembered against all three inputs, so it is rebuilt only
                    // when onApply, state or onDismiss changes.
                    Button(
                        onClick = remember(onApply, state, onDismiss) { SaveFileAction(onApply,onDismiss,state) }
                    ) {
                        Text(stringResource(id = R.string.plusOne))
                    }
                }

            }



        }
        else -> {
            // Gives the same layout a 24 dp rounded background; showTimeDialog reaches this branch
            // by passing index 1.
            Surface(shape = RoundedCornerShape(24.dp)) {
                // Recursion stops after one level because index 0 never calls TimeFormatContent again.
                TimeFormatContent(state, onDismiss, onApply, 0)
            }
        }
    }
}
