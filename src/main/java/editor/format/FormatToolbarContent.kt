/*
 * Builds the editor's formatting controls: a row of two icon-and-label buttons, and a text-size
 * picker with bold, italic and line-number toggles. Each control shows the current value read from
 * a State passed in. Each change is saved through AppSettings in a coroutine launched on the given
 * scope. Text size and line numbers also go to the view model first, so the editor updates without
 * waiting for the settings write.
 */
package editor.format

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FormatBold
import androidx.compose.material.icons.rounded.FormatItalic
import androidx.compose.material.icons.rounded.FormatSize
import androidx.compose.material.icons.rounded.Numbers
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.beldator.txteditor.R
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.TextSize
import app.settings.AppSettings

/**
 * The two actions share one fixed-height row and are split by a vertical divider. The background
 * is the theme background at 16% alpha.
 */
@Composable
fun FormScope.FormatToolbarContent(
    icon1: ImageVector,
    label1: String,
    click1: () -> Unit,
    icon2: ImageVector,
    label2: String,
    click2: () -> Unit
) = Row(
    modifier = Modifier
        .background(MaterialTheme.colorScheme.background.copy(alpha = 0.16f))
        .height(DefaultHeight)
        .fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically
) {
    IconLabelRow(icon1, label1, click1)
    VerticalDivider()
    IconLabelRow(icon2, label2, click2)
}

/**
 * Each State's value is read during composition, so this content recomposes whenever any of them
 * changes.
 */
@Composable
fun FormatToolbarContent(
    scope: CoroutineScope,
    settings: AppSettings,
    model: EditorViewModel,
    textSize: State<Int>,
    isBold: State<Boolean>,
    isItalic: State<Boolean>,
    showNumbers: State<Boolean>
) {
    with(FormScope) {
        NumberRangeItem(
            stringResource(R.string.text_size),
            textSize.value,
            TextSize.Options,
            false,
            Icons.Rounded.FormatSize
        ) { size ->
            model.setTextSize(size)
            // The view model has already been updated synchronously. Saving runs in a coroutine so
            // the callback returns at once.
            scope.launch { settings.setTextSize(size) }
        }

        // Unlike text size and line numbers, bold and italic are only written to settings and
        // never passed to the model.
        ToggleItem(
            stringResource(R.string.bold),
            isBold.value,
            Icons.Rounded.FormatBold,
            false
        ) { checked ->
            scope.launch { settings.setBold(checked) }
        }

        ToggleItem(
            stringResource(R.string.italic),
            isItalic.value,
            Icons.Rounded.FormatItalic,
            false
        ) { checked ->
            scope.launch { settings.setItalic(checked) }
        }

        ToggleItem(
            stringResource(R.string.line_numbers),
            showNumbers.value,
            Icons.Rounded.Numbers,
            false
        ) { checked ->
            model.setLineNumbers(checked)
            scope.launch { settings.setLineNumbers(checked) }
        }
    }
}
