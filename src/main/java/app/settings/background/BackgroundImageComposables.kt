/*
 * Builds the Compose screen where the editor's background picture is chosen and tuned.
 * BackgroundImageScreen reads editor settings and the stored background through the view model,
 * shows a read-only editor preview above BackgroundSection, and passes each user action up to view
 * model methods. BackgroundSection holds the clear, expand and reset controls, the collapsible
 * adjustment panel and AssetImagesRow. A tapped image only replaces the model inside a copy of the
 * current BackgroundImage, so the adjustments carry over. Premium checks guard each route to a new
 * picture: bundled images past the remote-config free count and custom images, unless configured
 * free, go to the paywall or the premium offer.
 */
@file:JvmName("BackgroundImageComposables")

package app.settings.background

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.editor.EditorSettings
import app.editor.ui.ComposeContentLambda
import app.editor.ui.TextEditor
import app.editor.ui.leftFadingEdge
import app.editor.ui.rightFadingEdge
import app.settings.image.Setting
import coil.compose.AsyncImage
import com.beldator.txteditor.core.presentation.navigation.AppScreens
import components.BackgroundImage as BackgroundImageBox
import com.beldator.txteditor.R
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import com.beldator.txteditor.settings.domain.model.ImageModel.AssetImage
import com.beldator.txteditor.settings.domain.model.ImageModel.UriImage
import com.beldator.txteditor.settings.presentation.background_image.BackgroundImageViewModel

/**
 * Shared corner shape for every image, add and custom-image card in the row, so all tiles line up
 * visually.
 */
val ImageShape = RoundedCornerShape(8.dp)

/**
 * Labelled slider with a reset button; both the slider and the reset report through the same
 * onValueChange, so the caller holds the only copy of the value.
 */
@Composable
fun TitledOptionRow(
    title: String,
    value: Float,
    defaultValue: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    modifier: Modifier = Modifier,
    onValueChange: (Float) -> Unit
) {
    Column(modifier = modifier) {
        SectionTitle(text = title)
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the slider take all width left after the fixed-size reset button.
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                valueRange = valueRange
            )
            // Resets the value back to its default
            IconButton(
                onClick = { onValueChange(defaultValue) },
                enabled = value != defaultValue,
                colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.primary)
            ) {
                Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null)
            }
        }
    }
}

/**
 * Single text style for section labels, also reused as the clickable label in SettingsSwitchItem.
 */
@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * The preview is rendered with the live EditorSettings, so any setting change shows here at once.
 */
@Composable
fun BackgroundInfoBanner(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    settings: EditorSettings
) {
    val context = LocalContext.current
    // Keyed on context so the preview string is fetched once and only re-read when a different
    // context is supplied.
    val previewText = remember(context) {
        TextFieldValue(text = context.getString(R.string.background_preview_text))
    }

    // Read-only preview of the editor with the current settings
    TextEditor(previewText, settings, modifier, false, enabled) {}
}

/**
 * Tile for an image bundled in the APK assets; the whole card is the tap target.
 */
@Composable
fun AssetImageItem(
    image: AssetImage,
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
) {
    Card(
        onClick = onSelect,
        modifier = modifier,
        shape = ImageShape
    ) {
        AsyncImage(
            model = "file:///android_asset/${image.path}",
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Horizontal picker: an add tile first, then the user's custom images, then the bundled assets,
 * all sized from the screen's aspect ratio.
 */
@Composable
fun AssetImagesRow(
    images: List<UriImage>,
    modifier: Modifier = Modifier,
    navController: NavController,
    freeImagesCount: Long,
    isCustomImageFree: Boolean,
    onDelete: (UriImage) -> Unit,
    onAdd: (Uri) -> Unit,
    onSelect: (ImageModel) -> Unit,
) {
    val premiumState = rememberPremiumState()
    val configuration = LocalConfiguration.current
    val assetManager = LocalContext.current.assets

    // Tiles mirror the screen shape; for a 411 by 891 dp screen the ratio is about 0.46. Keyed on
    // configuration so rotation recomputes it.
    val aspectRatio = remember(configuration) {
        configuration.screenWidthDp.toFloat() / configuration.screenHeightDp
    }

    // Lists the asset folder once per AssetManager; a null result becomes an empty list, leaving
    // only the add tile and custom images. The list order decides which bundled images count as
    // free.
    val assetImages = remember(assetManager) {
        assetManager.list("background_images")
            ?.map { name -> AssetImage("background_images/$name") }
            .orEmpty()
    }

    val lazyRowState = rememberLazyListState()
    // Snap flinging makes each fling settle on an item edge instead of stopping mid-tile.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyRowState)

    // A cancelled picker returns a null URI, which is dropped so onAdd only ever receives a real
    // image.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let(onAdd)
    }

    // Caps tiles at 100 dp each way while keeping the screen ratio; with ratio 0.46 a tile ends up
    // about 46 dp wide and 100 dp tall.
    val itemModifier = Modifier
        .sizeIn(maxWidth = 100.dp, maxHeight = 100.dp)
        .aspectRatio(aspectRatio)

    // The fading edges appear only on sides that can still scroll, hinting at more tiles.
    LazyRow(
        modifier = modifier
            .leftFadingEdge(lazyRowState.canScrollBackward, MaterialTheme.colorScheme.surface, 0.1f)
            .rightFadingEdge(lazyRowState.canScrollForward, MaterialTheme.colorScheme.surface, 0.1f),
        state = lazyRowState,
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        flingBehavior = flingBehavior
    ) {
        item {
            ActionButton(modifier = itemModifier) {
                // Gate checked before the picker opens, so non-premium users without free custom
                // images go straight to the paywall and never pick a file.
                if (isCustomImageFree || premiumState.value) {
                    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else {
                    navController.navigate(AppScreens.Paywall)
                }
            }
        }
        // Custom images come before the assets, so newly added ones appear next to the add tile.
        items(images) { image ->
            UriImageItem(
                image = image,
                modifier = itemModifier,
                onDelete = { onDelete(image) },
                onSelect = { onSelect(image) }
            )
        }
        itemsIndexed(assetImages) { index, image ->
            AssetImageItem(
                image = image,
                modifier = itemModifier
            ) {
                // Index-based gate: with freeImagesCount 3, assets at indexes 0, 1 and 2 select
                // directly and index 3 onward opens the paywall unless premium is set.
                if (index < freeImagesCount || premiumState.value) {
                    onSelect(image)
                } else {
                    navController.navigate(AppScreens.Paywall)
                }
            }
        }
    }
}

/**
 * Custom image tile; the delete button sits over the top-right corner and handles its own click,
 * separate from the card's select.
 */
@Composable
fun UriImageItem(
    image: UriImage,
    modifier: Modifier = Modifier,
    onDelete: () -> Unit,
    onSelect: () -> Unit,
) {
    Card(
        onClick = onSelect,
        modifier = modifier,
        shape = ImageShape
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = image.uri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            IconButton(
                onClick = onDelete,
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                Icon(imageVector = Icons.Rounded.Delete, contentDescription = null)
            }
        }
    }
}

/**
 * Bottom panel with the controls and the picker; selections arrive as models and are merged into
 * the current BackgroundImage before onSelect.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BackgroundSection(
    backgroundImage: BackgroundImage,
    images: List<UriImage>,
    navController: NavController,
    freeImagesCount: Long,
    isCustomImageFree: Boolean,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    onReset: () -> Unit,
    onSelect: (BackgroundImage) -> Unit,
    onDelete: (UriImage) -> Unit,
    onAdd: (Uri) -> Unit
) {
    // Saveable, so the adjustment panel stays open or closed across rotation and process
    // recreation.
    val isExpanded = rememberSaveable { mutableStateOf(false) }

    // Background is drawn with the shape before clip, and nav bar padding keeps the content clear
    // of the system navigation bar.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, shape)
            .clip(shape)
            .then(Modifier.navigationBarsPadding())
            .sectionDecoration()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // animateContentSize smooths the width change when the clear button appears or
            // disappears.
            FlowRow(
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Shown while a picture is chosen: back to none, the adjustments kept.
                if (backgroundImage.model !is ImageModel.NoImage) OutlinedButton(
                    onClick = { onSelect(backgroundImage.copy(model = ImageModel.NoImage)) },
                    content = BackgroundImageButtons.titleContent
                )
                // Toggles the adjustment panel below; it only flips local UI state and changes no
                // setting.
                IconToggleButton(
                    checked = isExpanded.value,
                    onCheckedChange = { isExpanded.value = it }
                ) {
                    Icon(imageVector = Icons.Rounded.Settings, contentDescription = null)
                }
            }
            // Reset is delegated entirely to the caller, here the view model's
            // resetBackgroundImage.
            FilledTonalIconButton(onClick = onReset) {
                Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null)
            }
        }

        // Expands and shrinks vertically so the picker row below slides instead of jumping.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Text shadow, text colour, brightness, contrast, saturation and temperature.
            ComposeContentLambda(
                backgroundImage,
                2,
                onSelect,
            ).invoke(this)
        }

        // Wraps each picked model in a copy of the current background, so brightness and other
        // adjustments survive a change of picture.
        AssetImagesRow(
            images = images,
            modifier = Modifier.fillMaxWidth(),
            navController = navController,
            freeImagesCount = freeImagesCount,
            isCustomImageFree = isCustomImageFree,
            onDelete = onDelete,
            onAdd = onAdd,
            onSelect = { model -> onSelect(backgroundImage.copy(model = model)) }
        )
    }
}

/**
 * Checkbox plus label; tapping the label sends the inverted checked value, so both parts toggle
 * the same state.
 */
@Composable
fun SettingsSwitchItem(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier
        )
        // Clip comes before selectable so the press ripple stays inside the rounded label;
        // Role.Checkbox gives accessibility the same role as the box.
        SectionTitle(
            text = text,
            modifier = Modifier
                .clip(CircleShape)
                .selectable(
                    selected = checked,
                    enabled = true,
                    role = Role.Checkbox,
                    onClick = { onCheckedChange(!checked) }
                )
                .padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}

/**
 * Round colour swatch that opens a picker dialog; the chosen colour goes straight to
 * onColorChange.
 */
@Composable
fun ColorPickerButton(
    color: Color,
    modifier: Modifier = Modifier,
    onColorChange: (Color) -> Unit
) {
    // Saveable, so an open dialog is shown again after rotation.
    var showColorPicker by rememberSaveable { mutableStateOf(false) }

    // The dialog starts from the current colour and only its dismiss callback closes it.
    if (showColorPicker) {
        ColorPickerDialog(
            onDismissRequest = { showColorPicker = false },
            initialColor = color,
            onColorSelected = onColorChange
        )
    }

    // minimumInteractiveComponentSize comes first so the tappable area meets the Material minimum
    // while the drawn circle stays 40 dp; clip before clickable keeps the ripple round.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .size(40.dp)
            .background(color, CircleShape)
            .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
            .clip(CircleShape)
            .clickable { showColorPicker = true }
    )
}

/**
 * Add tile that starts the gated image picker in AssetImagesRow.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = ImageShape
    ) {
        Icon(imageVector = Icons.Rounded.Add, contentDescription = null)
    }
}

/**
 * Screen entry point; the view model supplies settings, custom images, remote config and toast
 * events.
 */
@Composable
fun BackgroundImageScreen(
    navController: NavController,
    viewModel: BackgroundImageViewModel = hiltViewModel()
) {
    val settings = viewModel.settings
    // Until the first emission the preview uses a default EditorSettings instance.
    val editorSettings by settings.getEditorSettings().collectAsState(initial = EditorSettings())
    val backgroundImage = settings.settingState(Setting.BACKGROUND_IMAGE)
    val premiumHandler = rememberPremiumHandler(navController)
    val premiumState = rememberPremiumState()

    val remoteConfigManager = viewModel.remoteConfigManager
    // Remote config values are read once when the screen enters composition; later config changes
    // apply only on the next visit.
    val freeImagesCount = remember { remoteConfigManager.getLong(LongConfig.FREE_BACKGROUND_IMAGES) }
    val isCustomImageFree = remember { remoteConfigManager.getBoolean(BooleanConfig.IS_CUSTOM_BACKGROUND_IMAGE_FREE) }

    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Shows every message the view model emits as a short toast, for as long as the screen is
    // composed.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Runs once on entry; the result fills premiumState, which all gates on this screen read.
    LaunchedEffect(Unit) {
        premiumHandler.checkPremium { premiumState.value = it }
    }

    // Wraps the whole screen so the chosen background sits behind both the preview and the panel,
    // with the surface colour passed as a Long.
    BackgroundImageBox(backgroundImage.value, MaterialTheme.colorScheme.surface.value.toLong(), SolidColor(Color.Transparent)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Disabled when no picture is chosen; weight 1f gives the preview all height the
            // bottom panel leaves.
            BackgroundInfoBanner(
                enabled = backgroundImage.value.model !is ImageModel.NoImage,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .statusBarsPadding(),
                settings = editorSettings
            )
            // Every change goes through view model methods; this composable keeps no copy of the
            // background itself.
            BackgroundSection(
                backgroundImage = backgroundImage.value,
                images = viewModel.customImages,
                navController = navController,
                freeImagesCount = freeImagesCount,
                isCustomImageFree = isCustomImageFree,
                modifier = Modifier.fillMaxWidth(),
                onReset = viewModel::resetBackgroundImage,
                onSelect = viewModel::updateBackgroundImage,
                onDelete = viewModel::deleteImage,
                onAdd = { uri ->
                    if (isCustomImageFree || premiumState.value) {
                        // Checked again here, so an add that arrives without premium and without
                        // free custom images shows the offer instead of saving.
                        viewModel.addImage(uri)
                    } else {
                        premiumHandler.showOffer()
                    }
                }
            )
        }
    }
}
