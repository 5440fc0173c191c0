/*
 * Packs four Compose content blocks into one Function3 class, picked by kind, with first, second
 * and third carrying whatever that block needs. Kind 0 is the scaffold body: it reads the view
 * model's text and the EditorSettings and BackgroundImage states, and shows an editable TextEditor
 * padded by the scaffold's insets. Kind 1 shows a TextEditor that fills its parent box on the
 * theme surface colour, and a no-op callback drops its edits. Kind 2 emits a button that sets the
 * options state to false and, when an image is set, a button that removes it. Any other kind draws
 * a form row with an optional icon, a weighted title and a trailing arrow.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.EditorSettings
import app.settings.background.BackgroundImageButtons
import editor.format.FormScope
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import com.beldator.txteditor.settings.domain.model.BackgroundImage
import com.beldator.txteditor.settings.domain.model.ImageModel
import ui.ButtonBridges

/**
 * The three payload fields are untyped, and each branch casts them to its own types, so pairing
 * them with the wrong kind throws ClassCastException inside invoke.
 */
@OptIn(InternalComposeApi::class)
class EditorScaffoldContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, kotlin.Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 6 of changed are clear, the caller gave no answer for paddingValues,
                // so the composer is asked. With changed = 16 and equal padding, dirty = 18, which
                // matches 18 under mask 0x13 and allows a skip. With new padding, dirty = 20,
                // which masks to 16 and forces a redraw.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = first as EditorViewModel
                    val textFieldValue = viewModel.textFieldValue
                    val settings = (second as State<*>).value as EditorSettings
                    // Any model other than ImageModel.NoImage counts as a background image, and
                    // that flag is passed on to TextEditor.
                    val hasBackgroundImage = (((third as State<*>).value as BackgroundImage).model !is ImageModel.NoImage)
                    // The replace group gives the remembered callback a fixed slot, so
                    // rememberedValue finds it again on the next run.
                    composer.startReplaceGroup(1948486551)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onValueChange = composer.rememberedValue()
                    // The setText reference is rebuilt only when a different view model instance
                    // arrives, so TextEditor keeps receiving the same callback across
                    // recompositions. On the first run the slot holds Composer.Empty, and the
                    // callback is stored.
                    if (viewModelChanged || onValueChange === Composer.Empty) {
                        onValueChange = viewModel::setText
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()
                    TextEditor(
                        textFieldValue,
                        settings,
                        Modifier.fillMaxSize().padding(paddingValues),
                        false,
                        hasBackgroundImage,
                        0L,
                        onValueChange as (TextFieldValue) -> kotlin.Unit,
                        composer,
                        0,
                        40,
                    )
                }
            }
            1 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(boxScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kind 0, here first is the BackgroundImage itself rather than a State,
                    // while second and third hold the TextFieldValue and the EditorSettings
                    // directly.
                    val hasBackgroundImage = !((first as BackgroundImage).model is ImageModel.NoImage)
                    // The theme's surface colour is read through LocalColorScheme and passed as
                    // its packed Long value in place of the 0L used by kind 0.
                    val surfaceColor = (composer.consume(LocalColorScheme) as ColorScheme).surface.value.toLong()
                    // matchParentSize exists only inside BoxScope, hence the with block; it sizes
                    // the editor to the box without taking part in the box's own measurement.
                    val modifier = with(boxScope) { Modifier.matchParentSize() }
                    composer.startReplaceGroup(-1673019033)
                    var onValueChange = composer.rememberedValue()
                    // No input is checked because the no-op callback captures nothing, so it is
                    // created once and then reused.
                    if (onValueChange === Composer.Empty) {
                        onValueChange = { _: TextFieldValue -> }
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()
                    TextEditor(second as TextFieldValue, third as EditorSettings, modifier, false, hasBackgroundImage, surfaceColor, onValueChange as (TextFieldValue) -> kotlin.Unit, composer, 1575942, 0)
                }
            }
            2 -> {
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as the scaffold wrapper; the FlowRowScope is not checked for
                // changes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1844028816)
                    val optionsShown = first as MutableState<Boolean>
                    val stateChanged = composer.changed(optionsShown)
                    var onHideOptions = composer.rememberedValue()
                    // The lambda captures the state object optionsShown, so it is rebuilt when it changes;
                    // invoking it sets optionsShown to false.
                    if (stateChanged || onHideOptions === Composer.Empty) {
                        onHideOptions = { optionsShown.value = false }
                        composer.updateRememberedValue(onHideOptions)
                    }
                    composer.endReplaceGroup()
                    ButtonBridges.Button(onHideOptions as () -> kotlin.Unit, null, false, null, null, null, null, null, null, ButtonLabel(1, optionsShown), composer, 805306368, 510)
                    val backgroundImage = second as BackgroundImage
                    // The remove button appears only when an image is set. Its own replace group
                    // keeps the slots of the two variants apart, whether the button is shown or
                    // not.
                    if (backgroundImage.model !is ImageModel.NoImage) {
                        composer.startReplaceGroup(-1844018395)
                        // third must be the callback that removes an image; it receives the exact
                        // BackgroundImage read from second.
                        val onRemoveImage = third as (BackgroundImage) -> kotlin.Unit
                        // Both onRemoveImage and backgroundImage are compared because the lambda captures both;
                        // keeping an old one would pass a stale image.
                        val argsChanged = composer.changed(onRemoveImage) or composer.changed(backgroundImage)
                        var onRemove = composer.rememberedValue()
                        if (argsChanged || onRemove === Composer.Empty) {
                            onRemove = { onRemoveImage.invoke(backgroundImage) }
                            composer.updateRememberedValue(onRemove)
                        }
                        composer.endReplaceGroup()
                        ButtonBridges.OutlinedButton(onRemove as () -> kotlin.Unit, null, false, null, null, null, null, null, null, BackgroundImageButtons.titleContent, composer, 805306368, 510)
                    }
                }
            }
            else -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same dirty-flag logic as kind 0, applied to the RowScope receiver.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group wraps the null check so the calls after it keep the same slot
                    // positions whether icon is null or not.
                    composer.startReplaceGroup(1674636431)
                    // When icon is null, the first settings block and its 8-unit spacer are left out.
                    val icon = first as ImageVector?
                    if (icon != null) {
                        FormIconImage(second as FormScope, icon, null, composer, 0, 2)
                        HorizontalSpace(8, composer, 6)
                    }
                    composer.endReplaceGroup()
                    // weight(1f, fill = true) is a RowScope modifier, so the title takes all width
                    // left after the icons and pushes the arrow to the row's end.
                    val titleModifier = with(rowScope) { Modifier.weight(1.0f, true) }
                    // second is cast to FormScope for every form call, and third supplies the
                    // title text.
                    FormTitleText(second as FormScope, third as String, titleModifier, composer, 0, 0)
                    val arrowIcon = Icons.AutoMirrored.Rounded.KeyboardArrowRight
                    FormIconImage(second as FormScope, arrowIcon, null, composer, 0, 2)
                }
            }
        }
    }
}
