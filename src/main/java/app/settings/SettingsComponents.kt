/*
 * Builds the advanced settings screen and the shared row, switch, slider and selector composables
 * it uses. AdvancedSettingsScreen collects the editor settings and the background image setting
 * from the view model. It shows a live editor preview above a scrolling column and passes the
 * scroll offset down, so the preview flattens once the list moves. AdvancedSettingsContent reads
 * setting values from the same view model and keeps dialog flags in saveable state. It sends
 * premium-gated taps either to a dialog or to the premium screen. The smaller composables share
 * one padding, one shape and settingItemStyle, and report changes only through callbacks.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.rounded.OpenInNew
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.EditNote
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.config.ConfigKey
import app.editor.EditorSettings
import app.mode.EditorMode
import app.preferences.AppLanguage
import app.settings.image.Setting
import app.editor.screen.DispatchTask
import com.beldator.txteditor.R
import androidx.compose.ui.graphics.vector.ImageVector
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel

/**
 * Inner padding of settings rows: 12dp at the sides and 6dp above and below.
 */
private val defaultPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
/**
 * Used both by the clip in settingItemStyle and by premiumLock calls, so a lock overlay follows
 * the same 8dp outline as the item.
 */
private val roundedShape = RoundedCornerShape(8.dp)
const val defaultMinWidth = 50f

// Shared look of every settings item
private fun Modifier.settingItemStyle(): Modifier = composed {
    // composed is needed because MaterialTheme.colorScheme can only be read during composition.
    // clip comes before background so the fill gets rounded corners. Callers chain clickable after
    // this modifier, so the press ripple is clipped to the same shape.
    clip(roundedShape).background(MaterialTheme.colorScheme.surfaceContainer)
}

/**
 * Scaffold screen with a fixed preview on top and the scrolling settings list below it, both
 * driven by the same view model.
 */
@Composable
fun AdvancedSettingsScreen(
    navController: NavController,
    model: AdvancedSettingsViewModel = hiltViewModel()
) {
    // EditorSettings() is used until the flow emits, so the preview renders with default settings
    // on the first frame instead of waiting.
    val editorSettings by model.settings.getEditorSettings().collectAsState(initial = EditorSettings())
    val backgroundImage = model.settingValue(Setting.BACKGROUND_IMAGE)
    // Hoisted here rather than inside the content so the preview, a sibling outside the scrolled
    // column, can react to the offset.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = { AdvancedSettingsTopBar(navController = navController) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // isScrolled becomes true as soon as the column moves by any amount, e.g. an offset of
            // 1px already gives true. It drops back to false only at offset 0.
            EditorBackgroundPreview(
                isScrolled = scrollState.value > 0,
                image = backgroundImage.value,
                settings = editorSettings
            )
            // verticalScroll comes before padding, so the 16dp padding is part of the scrolled
            // content and scrolls away with it.
            AdvancedSettingsContent(
                model = model,
                navController = navController,
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(16.dp)
            )
        }
    }
}

/**
 * Lays out the premium badge, the general group, the editor mode picker, behaviour and text style
 * settings, the marker row and the links, spaced 16dp apart.
 */
@Composable
fun AdvancedSettingsContent(
    model: AdvancedSettingsViewModel,
    navController: NavController,
    modifier: Modifier = Modifier
) {
    // Kept as a State object and handed on as one, so children read its current value when they
    // compose.
    val isPremium = rememberIsPremium()
    // remember reads the remote flag once while this composable stays in composition. A later
    // change is only seen after it leaves and re-enters.
    val isLineHeightFree = remember { model.remoteConfigManager.getBoolean(ConfigKey.IS_LINE_HEIGHT_FREE) }
    val marker by model.settingValue(Setting.MARKER)
    var showMarkerDialog by rememberSaveable { mutableStateOf(false) }
    // The MutableState object itself is kept so it can be handed to AdvancedSettingsGroup, while
    // this function reads and clears it through the delegated var below.
    val showLanguageDialogState = rememberSaveable { mutableStateOf(false) }
    var showLanguageDialog by showLanguageDialogState

    // Language currently applied to the app, if it is one of the supported ones
    val locale = AppCompatDelegate.getApplicationLocales()[0]
    // A null first locale and a locale missing from AppLanguage.languages both leave language
    // null.
    val language = if (locale != null) {
        AppLanguage.languages.firstOrNull { it.locale == locale }
    } else {
        null
    }

    // Visibility hangs only on the saveable flag, so an open dialog is shown again after a
    // configuration change. Its dismiss callback clears the flag.
    if (showLanguageDialog) {
        LanguageDialog(onDismiss = { showLanguageDialog = false })
    }

    // onApply stores the chosen value under Setting.MARKER. The dialog is hidden only when
    // onDismiss clears showMarkerDialog.
    if (showMarkerDialog) {
        showTimeDialog(
            initialValue = marker,
            onApply = { model.updateSetting(Setting.MARKER, it) },
            onDismiss = { showMarkerDialog = false }
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Navigates to the premium screen on tap whatever the current premium status is.
        PremiumBadge(onClick = { navController.navigateToPremium() })

        ContentColumn {
            AdvancedSettingsGroup(
                language = language,
                viewModel = model,
                navigator = navController,
                showDialogState = showLanguageDialogState
            )
        }

        // Read from State here, so a change of mode recomposes the row and moves the highlight to
        // the new entry.
        val editorMode = model.settingValue(Setting.MODE).value
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .settingItemStyle(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One column per enum constant, in declaration order. Each takes weight(1f), so the
            // row is split evenly; with three modes, each gets a third of the width.
            for (mode in EditorMode.values()) {
                // At most one entry matches the stored mode and gets the primary tint, medium
                // weight and primary text colour.
                val selected = editorMode == mode
                // indication = null turns off the ripple, so the colour change is the only tap
                // feedback. The interaction source is remembered per loop position.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = DispatchTask(mode, model)
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(mode.icon),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
                    )
                    val label: String? = stringResource(mode.title)
                    if (label != null) {
                        Text(
                            text = label,
                            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp
                        )
                    }
                }
            }
        }

        // Behaviour options and the text style setting share one tighter 4dp group.
        ContentColumn {
            EditorBehaviorGroup(
                viewModel = model,
                isReadOnly = isLineHeightFree,
                navigator = navController,
                keyboardState = isPremium
            )
            TextStyleSetting(model)
        }

        // On tap, premium users get the marker dialog and everyone else is sent to the premium
        // screen. The enabled value only reaches the premiumLock modifier inside the row.
        EditableSettingRow(
            title = stringResource(R.string.marker_title),
            value = marker,
            enabled = !isPremium.value,
            onClick = {
                if (isPremium.value) showMarkerDialog = true else navController.navigateToPremium()
            }
        )

        // Link rows close the list.
        ContentColumn {
            SettingsLinks()
        }
    }
}

/**
 * Shows a primary-tinted check mark that fades in or out over 150 ms whenever visible changes.
 * After the exit animation ends, the icon is removed from the layout.
 */
@Composable
fun FadeVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(150)),
        exit = fadeOut(tween(150))
    ) {
        Icon(
            imageVector = Icons.Rounded.Check,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Clickable card with a 64dp crown icon. Its title and subtitle switch between premium and free
 * strings.
 */
@Composable
fun PremiumBadge(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Reads premium status itself instead of taking it from the caller, so the wording updates
    // wherever the badge is placed.
    val isPremium by rememberIsPremium()
    Row(
        modifier = modifier
            .settingItemStyle()
            .clickable(onClick = onClick)
            .padding(defaultPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_crown),
            contentDescription = "Crown",
            modifier = Modifier.size(64.dp),
            tint = PremiumColor
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            val title = if (isPremium) stringResource(R.string.premium_title) else stringResource(R.string.free_title)
            Text(
                text = title,
                color = PremiumColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp
            )
            val subtitle = if (isPremium) stringResource(R.string.premium_subtitle) else stringResource(R.string.free_subtitle)
            Text(
                text = subtitle,
                color = PremiumColor.copy(alpha = 0.86f),
                fontSize = 14.sp,
                lineHeight = 16.sp
            )
        }
    }
}

/**
 * Editor preview over the chosen background that flattens into an edge-to-edge bar while the list
 * below is scrolled.
 */
@Composable
fun EditorBackgroundPreview(
    isScrolled: Boolean,
    image: BackgroundImage,
    settings: EditorSettings,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Wrapped in TextFieldValue because EditorPreview takes that type. remember keeps the same
    // instance across recompositions, so the sample text is looked up once.
    val demoContent = remember { TextFieldValue(context.getString(R.string.editor_preview_text)) }
    // Padding, corner radius and elevation animate together off isScrolled. At rest they are 16dp,
    // 8dp and 1dp; once scrolled they become 0, 0 and 4dp, so the preview meets the screen edges
    // with a stronger shadow.
    val padding by animateDpAsState(if (isScrolled) 0.dp else 16.dp, label = "Editor padding")
    val cornerRadius by animateDpAsState(if (isScrolled) 0.dp else 8.dp, label = "Editor corner radius")
    val elevation by animateDpAsState(if (isScrolled) 4.dp else 1.dp, label = "Editor elevation")

    // The same animated radius feeds the box shape and the shadow, so the shadow outline matches
    // the clipped preview at every frame.
    BackgroundImageBox(
        image = image,
        color = MaterialTheme.colorScheme.surface,
        shape = RoundedCornerShape(cornerRadius),
        modifier = modifier
            .padding(padding)
            .shadow(elevation, RoundedCornerShape(cornerRadius))
    ) {
        EditorPreview(image = image, value = demoContent, settings = settings)
    }
}

/**
 * Navigation row: an IconSettingRow with a trailing arrow that mirrors in right-to-left layouts.
 */
@Composable
fun SettingItem(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    onClick: () -> Unit
) {
    IconSettingRow(
        title = title,
        modifier = modifier,
        description = description,
        icon = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
        onClick = onClick
    )
}

/**
 * The text column takes the spare width through weight(1f), so a long title is ellipsized instead
 * of pushing the icon out. With a null icon, the row shows text only.
 */
@Composable
fun IconSettingRow(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .settingItemStyle()
            .clickable(onClick = onClick)
            .padding(defaultPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            SettingText(text = title)
            if (description != null) {
                SettingDescription(text = description)
            }
        }
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * On tap, parses url as given and starts an ACTION_VIEW intent from the current Context. The row
 * shows an open-in-new icon.
 */
@Composable
fun LinkSettingItem(
    title: String,
    url: String,
    modifier: Modifier = Modifier,
    description: String? = null
) {
    val context = LocalContext.current
    IconSettingRow(
        title = title,
        modifier = modifier,
        description = description,
        icon = Icons.AutoMirrored.Rounded.OpenInNew,
        onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    )
}

@Composable
fun SettingText(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Medium,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        fontWeight = fontWeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Secondary line under a title, capped at two lines with an ellipsis.
 */
@Composable
fun SettingDescription(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * Small bold label in the primary colour, used for example as the heading of EditableSettingRow.
 */
@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = title,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Titled slider with an optional numeric readout and a reset button. When isLocked is true, the
 * slider and reset button are disabled and a tap on the item goes to onLockedClick instead.
 */
@Composable
fun SliderSetting(
    title: String,
    value: Float,
    defaultValue: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    showValue: Boolean = false,
    isLocked: Boolean = false,
    modifier: Modifier = Modifier,
    onLockedClick: (() -> Unit)? = null,
    onValueChange: (Float) -> Unit
) {
    // The click is enabled only while the setting is locked and a handler exists, so an unlocked
    // slider has no competing click on its container. clickable comes before padding, so the
    // padded area is tappable too.
    Column(
        modifier = modifier
            .settingItemStyle()
            .premiumLock(roundedShape, isLocked)
            .clickable(
                enabled = isLocked && onLockedClick != null,
                onClick = { onLockedClick?.invoke() }
            )
            .padding(defaultPadding),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SettingText(text = title)
            if (showValue) {
                // Two decimals in the app's first locale, e.g. 1.5 shows as 1.50, or 1,50 under a
                // comma-decimal locale. A null locale means no localization is applied.
                SettingText(
                    text = String.format(AppCompatDelegate.getApplicationLocales()[0], "%.2f", value),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Drag changes go straight to onValueChange, with no rounding or stepping beyond what
            // valueRange allows.
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                enabled = !isLocked,
                valueRange = valueRange
            )
            // Resets the value to its default
            IconButton(
                onClick = { onValueChange(defaultValue) },
                enabled = !isLocked && value != defaultValue,
                colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.primary)
            ) {
                Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null)
            }
        }
    }
}

/**
 * Row with title, optional description and a Switch. Only the Switch reacts to taps, because the
 * row has no clickable modifier.
 */
@Composable
fun SwitchSetting(
    checked: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .settingItemStyle()
            .padding(defaultPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            SettingText(text = title)
            if (description != null) {
                SettingDescription(text = description)
            }
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Shows the current size in a small bordered box; tapping it opens a dropdown of sizes. The choice
 * is reported through onSizeChange, and the caller must pass the new value back in as fontSize.
 */
@Composable
fun FontSizeSelector(
    fontSize: Int,
    sizes: Iterable<Int>,
    title: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    onSizeChange: (Int) -> Unit
) {
    // Plain remember, not saveable, so an open dropdown closes after a configuration change.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .settingItemStyle()
            .padding(defaultPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            SettingText(text = title)
            if (label != null) {
                SettingDescription(text = label)
            }
        }
        // border is drawn before clip, and both use the same 4dp shape, so the ripple stays inside
        // the drawn frame.
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(26.dp)
                .border(1.dp, LocalContentColor.current, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .clickable { expanded = true },
            contentAlignment = Alignment.Center
        ) {
            SettingText(text = fontSize.toString(), fontWeight = FontWeight.Normal)
            // Placed inside the box so it is positioned relative to it. In this code, expanded is
            // cleared only through onDismiss.
            FontSizeDropdown(
                expanded = expanded,
                sizes = sizes,
                selected = fontSize,
                onSelect = onSizeChange,
                onDismiss = { expanded = false }
            )
        }
    }
}

/**
 * Groups related items with a 4dp gap, tighter than the 16dp gap between groups in
 * AdvancedSettingsContent.
 */
@Composable
fun ContentColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        content()
    }
}

/**
 * Tappable block with a section title and edit icon above a one-line value, used for the marker
 * setting.
 */
@Composable
fun EditableSettingRow(
    title: String,
    value: String,
    enabled: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // enabled reaches only premiumLock. The click stays active in both states, and the caller
    // decides what a tap does.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .settingItemStyle()
            .premiumLock(roundedShape, enabled)
            .clickable(onClick = onClick)
            .padding(defaultPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitle(title = title)
            Icon(
                imageVector = Icons.Rounded.EditNote,
                contentDescription = "Edit marker",
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // The value is shown through SettingText with markerHighlight applied and normal weight,
        // so it is ellipsized to one line if long.
        SettingText(
            text = value,
            modifier = Modifier.markerHighlight(),
            fontWeight = FontWeight.Normal
        )
    }
}
