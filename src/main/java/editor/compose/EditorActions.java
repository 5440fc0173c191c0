/*
 * Renders one of two editor UI parts, chosen by which constructor ran. The first is a number
 * picker whose callback is remembered across recompositions. The second is a share/copy choice row
 * followed by two description lines that show a file name and a text length. Fields are stored as
 * Object or kotlin.Function and cast back by branch in invoke, so each constructor's arguments
 * must match what its branch casts them to. Both branches share the same skip check and remember
 * pattern: inputs are compared through the composer, and a handler is rebuilt only when an input
 * changed or the slot is still empty.
 */
package editor.compose;

import app.editor.screen.EditorCallbacks;
import app.editor.ui.TextActionHandler;

import editor.format.SettingsComposablesKt;
import editor.format.FormScope;

import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.res.StringResources_androidKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Modifier;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.Unit;

import com.beldator.txteditor.R;

import components.NumberPickerBridge;

public final class EditorActions implements Function2 {

    /**
     * 0 selects the number-picker branch. Any other value, and 1 is the one the second constructor
     * sets, selects the share branch.
     */
    public final int selector;
    /**
     * Passed to NumberPicker for selector 0, and formatted into share_text_length for selector 1.
     */
    public final int count;
    /**
     * Holds the picker's Function1 for selector 0 and the EditorViewModel for selector 1; invoke
     * casts it to one or the other.
     */
    public final Object state;
    /**
     * A Function1 for selector 0 and a Function0 for selector 1, cast back in the matching branch.
     */
    public final kotlin.Function callback;
    /**
     * An Iterable of picker entries for selector 0, and the file name String for selector 1.
     */
    public final Object items;
    /**
     * Builds the number-picker variant. A wrong type here fails only later, at the cast inside
     * invoke.
     */
    public EditorActions(int count, Function1 state, Function1 callback, Iterable items) {
        selector = 0;
        this.count = count;
        this.state = state;
        this.callback = callback;
        this.items = items;
    }

    /**
     * Builds the share/copy variant. The text becomes items and is cast back to String when the
     * format arguments are built.
     */
    public EditorActions(EditorViewModel editorViewModel, kotlin.jvm.functions.Function0 callback, String text, int count) {
        selector = 1;
        state = editorViewModel;
        this.callback = callback;
        items = text;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        final Unit unit = Unit.INSTANCE;
        final Object itemsArg = items;
        // Composer.Empty marks a remember slot that has never been written, and every remember
        // block below compares against it.
        final Object empty = Composer.Companion.getEmpty();
        final kotlin.Function action = callback;
        final Object target = state;
        switch (selector) {
            case 0: {
                final Composer composer2 = (Composer) composer;
                if ((((Number) n).intValue() & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return unit;
                    }
                }
                final ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                // Color and text style both read the same composition local, taking primary and
                // onBackground respectively.
                final long color = ComposeBridges.primary((ColorScheme) composer2.consume(colorSchemeLocal));
                final TextStyle textStyle = ComposeBridges.textStyle(ComposeBridges.onBackground((ColorScheme) composer2.consume(colorSchemeLocal)));
                final Modifier modifier = ComposeBridges.width(Modifier.Companion, 65);
                // Every startReplaceGroup(key) here is paired with endReplaceGroup() after the remembered
                // value is read. The keys are fixed literals, so keep each pair together.
                composer2.startReplaceGroup(51766378);
                final Function1 onState = (Function1) target;
                // changed compares each input with the value stored for this group at the previous
                // composition. Both results are OR'ed, so a new state function or a new callback
                // alone is enough to rebuild.
                final boolean g = composer2.changed(onState);
                final Function1 onAction = (Function1) action;
                final boolean changed = g | composer2.changed(onAction);
                // A slot equal to Composer.Empty counts as empty, so the first pass always builds the
                // callback.
                Object remembered = composer2.rememberedValue();
                // Recreate the callback only when its inputs changed
                if (changed || remembered == empty) {
                    remembered = new EditorCallbacks(onState, 1, onAction);
                    // Storing the new instance lets later recompositions reuse it until one of the
                    // two inputs changes.
                    composer2.updateRememberedValue(remembered);
                }
                final Function1 callbacks = (Function1) remembered;
                composer2.endReplaceGroup();
                // The picker gets the remembered callbacks, not the raw functions, so it sees the
                // same instance across recompositions in which neither input changed.
                NumberPickerBridge.NumberPicker(modifier, null, count, callbacks, color, (Iterable) itemsArg, textStyle, composer2, 6, 2);
                return unit;
            }
            default: {
                final Composer composer2 = (Composer) composer;
                if ((((Number) n).intValue() & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return unit;
                    }
                }
                // FormScope.INSTANCE is the receiver for every SettingsComposables call in this
                // branch.
                final FormScope scope = FormScope.INSTANCE;
                // Labels are resolved through stringResource on every composition, while the icons
                // below come from a static cache.
                final String shareLabel = StringResources_androidKt.stringResource(R.string.share, composer2, 0);
                // Icons are built once and cached
                ImageVector shareIcon = IconCache.share;
                // Only the first composition that finds the cache empty builds the vector and
                // stores it. Later compositions skip the whole path construction.
                if (shareIcon == null) {
                    // The path coordinates below lie within the 24-unit size passed four times to
                    // the builder.
                    final ImageVector.Builder builder = ComposeBridges.vectorBuilder("Rounded.Share", 24.0f, 24.0f, 24.0f, 24.0f);
                    final SolidColor brush = ComposeBridges.solidColor(android.graphics.Color.BLACK);
                    final PathBuilder path = new PathBuilder();
                    path.moveTo(18.0f, 16.08f);
                    path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                    path.lineTo(8.91f, 12.7f);
                    path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                    path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                    path.lineToRelative(7.05f, -4.11f);
                    path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                    path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                    path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                    path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                    path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                    path.lineTo(8.04f, 9.81f);
                    path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                    path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                    path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                    path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                    path.lineToRelative(7.12f, 4.16f);
                    path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                    path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                    path.reflectiveCurveToRelative(2.92f, -1.31f, 2.92f, -2.92f);
                    path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                    path.close();
                    // The node list is added only after the final close(), so every path command
                    // must come before this call and build().
                    ComposeBridges.addPath(builder, path.getNodes(), brush);
                    shareIcon = builder.build();
                    IconCache.share = shareIcon;
                }
                final String copyLabel = StringResources_androidKt.stringResource(R.string.copy, composer2, 0);
                // Uses the same cache-or-build scheme as the share icon, held in
                // IconCache.contentCopy.
                ImageVector copyIcon = IconCache.contentCopy;
                if (copyIcon == null) {
                    final ImageVector.Builder builder2 = ComposeBridges.vectorBuilder("Rounded.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f);
                    final SolidColor brush2 = ComposeBridges.solidColor(android.graphics.Color.BLACK);
                    final PathBuilder path2 = new PathBuilder();
                    path2.moveTo(15.0f, 20.0f);
                    path2.horizontalLineTo(5.0f);
                    path2.verticalLineTo(7.0f);
                    path2.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path2.horizontalLineToRelative(0.0f);
                    path2.curveTo(3.45f, 6.0f, 3.0f, 6.45f, 3.0f, 7.0f);
                    path2.verticalLineToRelative(13.0f);
                    path2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path2.horizontalLineToRelative(10.0f);
                    path2.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path2.verticalLineToRelative(0.0f);
                    path2.curveTo(16.0f, 20.45f, 15.55f, 20.0f, 15.0f, 20.0f);
                    path2.close();
                    path2.moveTo(20.0f, 16.0f);
                    path2.verticalLineTo(4.0f);
                    path2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path2.horizontalLineTo(9.0f);
                    path2.curveTo(7.9f, 2.0f, 7.0f, 2.9f, 7.0f, 4.0f);
                    path2.verticalLineToRelative(12.0f);
                    path2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path2.horizontalLineToRelative(9.0f);
                    path2.curveTo(19.1f, 18.0f, 20.0f, 17.1f, 20.0f, 16.0f);
                    path2.close();
                    path2.moveTo(18.0f, 16.0f);
                    path2.horizontalLineTo(9.0f);
                    path2.verticalLineTo(4.0f);
                    path2.horizontalLineToRelative(9.0f);
                    path2.verticalLineTo(16.0f);
                    path2.close();
                    ComposeBridges.addPath(builder2, path2.getNodes(), brush2);
                    // The chained assignment stores the built icon in the cache and in the local
                    // in one step.
                    copyIcon = IconCache.contentCopy = builder2.build();
                }
                // Each handler has its own replace group with a distinct fixed key, so the share
                // and copy remember slots never overwrite each other.
                composer2.startReplaceGroup(-1749467474);
                final EditorViewModel model = (EditorViewModel) target;
                // The model is compared through changedInstance while onDone goes through changed. The two
                // results are OR'ed, so a change in either rebuilds the handler.
                final boolean modelChanged = composer2.changedInstance(model);
                final kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) action;
                final boolean shareChanged = modelChanged | composer2.changed(onDone);
                Object shareRemembered = composer2.rememberedValue();
                if (shareChanged || shareRemembered == empty) {
                    // Both handlers get the same model and onDone, and only the last argument
                    // differs: 0 for share and 1 for copy.
                    shareRemembered = new TextActionHandler(model, onDone, 0);
                    composer2.updateRememberedValue(shareRemembered);
                }
                final kotlin.jvm.functions.Function0 shareHandler = (kotlin.jvm.functions.Function0) shareRemembered;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(-1749459336);
                // The inputs are compared again instead of reusing shareChanged, because changed
                // and changedInstance check against the values stored in the current group, which
                // is now the copy group.
                final boolean copyChanged = composer2.changedInstance(model) | composer2.changed(onDone);
                Object copyRemembered = composer2.rememberedValue();
                if (copyChanged || copyRemembered == empty) {
                    copyRemembered = new TextActionHandler(model, onDone, 1);
                    composer2.updateRememberedValue(copyRemembered);
                }
                final kotlin.jvm.functions.Function0 copyHandler = (kotlin.jvm.functions.Function0) copyRemembered;
                composer2.endReplaceGroup();
                // Share comes first in every pair (label, icon and handler), so the three pairs
                // must stay in the same order.
                SettingsComposablesKt.TwoChoiceItem(scope, shareLabel, copyLabel, shareIcon, copyIcon, shareHandler, copyHandler, composer2, 6, 0);
                // The file name is the only format argument for share_file_name.
                final Object[] formatArgs = {(String) itemsArg};
                final ProvidableCompositionLocal configurationLocal = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                // LocalConfiguration is read with its value ignored, which makes this composition
                // depend on the configuration, so the formatted strings are read again when it
                // changes.
                composer2.consume(configurationLocal);
                final ProvidableCompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
                SettingsComposablesKt.DescriptionSection(scope, ((Context) composer2.consume(contextLocal)).getResources().getString(R.string.share_file_name, Arrays.copyOf(formatArgs, 1)), false, composer2, 390, 0);
                // count is boxed into the one-element varargs array for share_text_length.
                final Object[] formatArgs2 = {count};
                composer2.consume(configurationLocal);
                SettingsComposablesKt.DescriptionSection(scope, ((Context) composer2.consume(contextLocal)).getResources().getString(R.string.share_text_length, Arrays.copyOf(formatArgs2, 1)), false, composer2, 390, 0);
                return unit;
            }
        }
    }
}
