/*
 * Renders one of several Compose UI fragments from a single callable object. invoke switches on
 * caseIndex, casts the untyped value and callback to the types that branch expects, and lays out
 * that branch's content. The branches cover a history footer action, a one-line title with a
 * trailing icon button, background image adjustment controls, a deletable custom image tile, a
 * form subtitle and an editor mode selector row. Callers must pair each caseIndex with matching
 * value and callback types, because every branch casts them with as and a mismatch throws at that
 * cast.
 */
package app.editor.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.actions.ViewModelActionLambda
import app.settings.background.BackgroundAlphaUpdater
import app.settings.background.ColorPickerButton
import app.settings.background.SettingsSwitchItem
import app.settings.background.TitledOptionRow
import ui.asComposable
import app.settings.background.BackgroundImageButtons
import app.settings.background.BackgroundImageUpdater
import com.beldator.txteditor.R
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import editor.format.TitleText
import editor.format.FormScope
import app.mode.EditorMode

// Several composable content blocks sharing one class; caseIndex selects which one is shown.
class ComposeContentLambda(
    private val value: Any?,
    private val caseIndex: Int,
    private val callback: Any?,
) : @Composable (Any?) -> Unit {

    /**
     * The scope argument is never read. Only the caseIndex fixed at construction decides the
     * content, so any index other than 0 to 4, including a negative one, falls through to the mode
     * selector branch.
     */
    @Composable
    override fun invoke(scope: Any?) = when (caseIndex) {
        // Case 0: value is a HistoryViewModel and callback is a no-argument handler. Both go into
        // a ViewModelActionLambda built with selector 2, which becomes FooterAction's click
        // handler.
        0 -> {
            val viewModel = value as HistoryViewModel
            val onClick = callback as () -> Unit
            // Keyed on viewModel and onClick, so FooterAction gets the same handler instance across
            // recompositions until either one changes.
            FooterAction(onClick = remember(viewModel, onClick) { ViewModelActionLambda(viewModel, 2, onClick) })
        }
        // Case 1: value is the title string and callback is the icon button's click handler. The
        // same string is also passed to TitleBarLambda to build the button's content.
        1 -> {
            val text = value as String
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed 16dp leading gap. The text then takes all remaining width through
                // weight(1f), so the IconButton keeps its own size at the row's end.
                Spacer(Modifier.width(16.dp))
                // A single line with no soft wrap and an ellipsis, so a long title is cut short
                // rather than growing the row's height or pushing the button out of the row.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f).withColor(MaterialTheme.colorScheme.surfaceContainerLow),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                IconButton(
                    onClick = callback as () -> Unit,
                    content = TitleBarLambda(1, text).asComposable(),
                )
            }
        }
        // Case 2: value is the current BackgroundImage and callback receives updates. Each
        // control's updater is remembered with onUpdate and background as keys, so every new
        // background object produces fresh updaters built from it.
        2 -> {
            val background = value as BackgroundImage
            val onUpdate = callback as (Any?) -> Unit
            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val shadowTitle = stringResource(R.string.image_shadow_setting)
                    SettingsSwitchItem(
                        text = shadowTitle,
                        checked = background.applyShadowToText,
                        onCheckedChange = remember(onUpdate, background) { BackgroundImageUpdater(onUpdate, background, 1) },
                    )
                    // Text color is the one control here that uses BackgroundAlphaUpdater, with
                    // index 0, instead of BackgroundImageUpdater.
                    ColorPickerButton(
                        color = background.textColor,
                        onColorChange = remember(onUpdate, background) { BackgroundAlphaUpdater(onUpdate, 0, background) },
                    )
                }
                // Brightness, contrast and saturation share the range 0 to 2 with default 1, so
                // the reset value sits at the midpoint. Each one passes its own selector (2, 3 and
                // 4) so that a single updater class serves every slider.
                val brightnessTitle = stringResource(R.string.image_brightness_setting)
                TitledOptionRow(
                    title = brightnessTitle,
                    value = background.brightness,
                    defaultValue = 1f,
                    valueRange = 0f..2f,
                    onValueChange = remember(onUpdate, background) { BackgroundImageUpdater(onUpdate, background, 2) },
                )
                val contrastTitle = stringResource(R.string.image_contrast_setting)
                TitledOptionRow(
                    title = contrastTitle,
                    value = background.contrast,
                    defaultValue = 1f,
                    valueRange = 0f..2f,
                    onValueChange = remember(onUpdate, background) { BackgroundImageUpdater(onUpdate, background, 3) },
                )
                val saturationTitle = stringResource(R.string.image_saturation_setting)
                TitledOptionRow(
                    title = saturationTitle,
                    value = background.saturation,
                    defaultValue = 1f,
                    valueRange = 0f..2f,
                    onValueChange = remember(onUpdate, background) { BackgroundImageUpdater(onUpdate, background, 4) },
                )
                // Temperature is centered on zero: its range is -1 to 1, its default is 0 and its
                // selector is 5.
                val temperatureTitle = stringResource(R.string.image_temperature_setting)
                TitledOptionRow(
                    title = temperatureTitle,
                    value = background.temperature,
                    defaultValue = 0f,
                    valueRange = -1f..1f,
                    onValueChange = remember(onUpdate, background) { BackgroundImageUpdater(onUpdate, background, 5) },
                )
            }
        }
        // Case 3: value must be an ImageModel.UriImage, whose uri is drawn. callback is the delete
        // handler.
        3 -> {
            val uri = (value as ImageModel.UriImage).uri
            val onDelete = callback as () -> Unit
            Box(
                modifier = Modifier,
            ) {
                UriImage(uri, "Custom image option", Modifier.fillMaxSize(), null)
                // The 20dp button is declared after the image and aligned TopEnd, so it draws over
                // the image's top-right corner.
                FilledIconButton(
                    onClick = onDelete,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.TopEnd),
                    content = BackgroundImageButtons.deleteButtonContent,
                )
            }
        }
        // Case 4 swaps the usual roles: callback carries the subtitle string, and value is the
        // FormScope receiver that TitleText is called on.
        4 -> {
            val subtitle = callback as String
            (value as FormScope).TitleText(subtitle)
        }
        else -> {
            // Default case: value is the currently selected EditorMode, and callback is invoked
            // with whichever mode is tapped.
            val selected = value as EditorMode
            val onSelect = callback as (EditorMode) -> Unit
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Options appear in EditorMode declaration order, and each gets an equal
                // weight(1f) column. For example, three modes would each get one third of the row
                // width.
                val allOptions = EditorMode.values()
                // index is advanced inside repeat, so pass i reads allOptions[i]. This matches
                // repeat's own counter.
                var index = 0
                repeat(allOptions.size) {
                    val option = allOptions[index++]
                    // This equality check drives the icon tint, label color and font weight. If
                    // selected equals no option, every entry renders unselected.
                    val isSelected = selected == option
                    // The click has indication set to null, so no ripple shows. Each option column
                    // remembers its own interaction source.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onSelect(option) },
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            painter = painterResource(option.icon),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            tint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        val labelRes = option.title
                        // title may be null. stringResource is called only when an id exists, and
                        // otherwise the column shows just the icon.
                        val labelText = if (labelRes != null) stringResource(labelRes) else null
                        if (labelText != null) {
                            Text(
                                text = labelText,
                                color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                lineHeight = 14.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}
