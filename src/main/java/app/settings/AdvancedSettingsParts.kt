/*
 * Supplies the shared pieces of the advanced settings screen: layout constants and a group card,
 * the title bar and language dialog, the background-image box and a live editor preview, a premium
 * lock, the font-size menu and the typeface chips. Most are thin adapters over Material components
 * or helpers from other packages. Navigation goes through the NavController and language through
 * AppCompatDelegate. The typeface choice goes through the view model and the activity's analytics
 * sender.
 */
package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.editor.EditorSettings
import app.editor.ui.TextEditor
import app.preferences.AppLanguage
import app.settings.image.Setting
import app.ui.scrollContainer
import ui.lockOverlay
import com.beldator.txteditor.MainActivity
import com.beldator.txteditor.R
import com.beldator.txteditor.analytics.domain.properties.TextStyleProperty
import com.beldator.txteditor.core.presentation.navigation.AppScreens
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel
import editor.style.EditorStyle

/** Gold of the premium badge and the locks. */
val PremiumColor = Color(0xFFFFB300)

/** Widest a settings group grows. */
val SettingsGroupMaxWidth = 600.dp

/** Outline of a settings group. */
val SettingsGroupShape = RoundedCornerShape(12.dp)

/** A card of related settings, 4dp apart. */
@Composable
fun SettingsGroup(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier comes first; full width and the container styling are always added
    // after it.
    Column(modifier.fillMaxWidth().settingsGroupContainer(), Arrangement.spacedBy(4.dp), content = content)
}

/** Opens the paywall. */
fun NavController.navigateToPremium() = navigate(AppScreens.Paywall)

/** The settings screen's title bar, with a back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvancedSettingsTopBar(navController: NavController) {
    // The back arrow pops this screen off the navigation back stack.
    TopAppBar(
        title = { Text(stringResource(R.string.advanced_settings_title)) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back")
            }
        },
    )
}

/** The languages of [AppLanguage]; picking one applies it to the app and closes the dialog. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageDialog(onDismiss: () -> Unit) {
    // Tapping outside the dialog or pressing back calls onDismiss.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(24.dp)) {
            Column(Modifier.padding(vertical = 8.dp).scrollContainer()) {
                // Locale.ROOT matches no entry: none is marked while the app follows the system.
                LocaleListContent(AppLanguage.languages, AppCompatDelegate.getApplicationLocales()[0] ?: java.util.Locale.ROOT, onDismiss)
            }
        }
    }
}

/** [content] over [image] with its adjustments, on [color], clipped to [shape]. */
@Composable
fun BackgroundImageBox(
    image: BackgroundImage,
    color: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = RoundedCornerShape(0.dp),
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The colour's packed ULong is passed as a Long with the same bits; the default 0dp shape
    // clips to plain rectangular bounds.
    components.BackgroundImage(image, color.value.toLong(), SolidColor(Color.Transparent), modifier.clip(shape), content)
}

/** The editor showing [value] as the editor would with [settings] over [image]. */
@Composable
fun EditorPreview(image: BackgroundImage, value: TextFieldValue, settings: EditorSettings) {
    // The image flag is true for every model except NoImage, which switches the text to the stored
    // colour and shadow. The no-op callback discards edits, so the preview keeps the given text.
    // Height is fixed at 160dp.
    TextEditor(value, settings, Modifier.fillMaxWidth().height(160.dp), false, image.model !is ImageModel.NoImage) {}
}

/** When [locked], dims the element within [shape] and draws a lock on it. */
fun Modifier.premiumLock(shape: Shape, locked: Boolean): Modifier = lockOverlay(shape, locked)

/** The menu of font [sizes]; [selected] is bold. Picking one hands it to [onSelect] and closes. */
@Composable
fun FontSizeDropdown(expanded: Boolean, sizes: Iterable<Int>, selected: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
    // A pick first reports the size and then closes the menu. Sizes are compared by value, so a
    // selected value missing from sizes marks nothing bold.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        sizes.forEach { size ->
            DropdownMenuItem(
                text = { Text(size.toString(), fontWeight = if (size == selected) FontWeight.Bold else FontWeight.Normal) },
                onClick = {
                    onSelect(size)
                    onDismiss()
                },
            )
        }
    }
}

/** Sets the time-format marker apart from plain text with a tinted background. */
fun Modifier.markerHighlight(): Modifier = composed {
    // composed is needed because the tint is read from the theme, which only composition can
    // reach. The background comes before the padding, so the tint also covers the 4dp on each
    // side.
    background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp)
}

/** The typeface of the editor text: one chip per [EditorStyle]; a choice is stored and sent as the `text_style` user property. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TextStyleSetting(viewModel: AdvancedSettingsViewModel) {
    val current by viewModel.settingValue(Setting.STYLE)
    // The screen must be hosted by MainActivity; the cast throws otherwise.
    val activity = LocalContext.current as MainActivity
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        SettingText(stringResource(R.string.editor_text_style))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per style in declaration order, selected when its style equals the stored
            // one.
            for (style in EditorStyle.entries) {
                // A tap stores the style and then reports it as a user property, even when that
                // style is already selected.
                FilterChip(
                    selected = style == current,
                    onClick = {
                        viewModel.updateSetting(Setting.STYLE, style)
                        activity.analyticsSender.setUserProperty(TextStyleProperty(style))
                    },
                    label = { Text(stringResource(styleTitles.getValue(style)), fontFamily = style.fontFamily, maxLines = 1) },
                )
            }
        }
    }
}

/**
 * Every EditorStyle needs an entry here: getValue throws for a missing one as soon as its chip is
 * drawn.
 */
private val styleTitles = mapOf(
    EditorStyle.DEFAULT to R.string.style_default,
    EditorStyle.SERIF to R.string.style_serif,
    EditorStyle.MONOSPACE to R.string.style_monospace,
)
