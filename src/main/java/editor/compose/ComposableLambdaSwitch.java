/*
 * Renders one of three fixed composable bodies picked by an integer: a rounded close icon, a
 * circular progress indicator with padding, or a rounded surface coloured from the current colour
 * scheme. Three shared static instances cover these cases, and DismissDialogSingletons and
 * PreviewSingletons wrap them as ComposableLambdaImpl entries. The surface body takes the
 * padded-indicator entry as its content, so the third case nests the second.
 */
package editor.compose;

import kotlin.jvm.functions.Function2;

import ui.SurfaceBridge;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import ui.IconBridge;
import ui.ProgressIndicatorBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

public final class ComposableLambdaSwitch implements Function2 {

    // Chooses which composable body this instance renders.
    public final int selector;
    public ComposableLambdaSwitch(int selector) {
        this.selector = selector;
    }

    /**
     * Selector 0, wrapped by DismissDialogSingletons.dismissDialogEntry.
     */
    public static final ComposableLambdaSwitch dismissButton = new ComposableLambdaSwitch(0);
    /**
     * Selector 1, wrapped by PreviewSingletons.paddedLayoutEntry and reused as the content of the
     * icon box.
     */
    public static final ComposableLambdaSwitch paddedLayout = new ComposableLambdaSwitch(1);
    /**
     * Selector 2, wrapped by PreviewSingletons.iconBoxEntry.
     */
    public static final ComposableLambdaSwitch iconBox = new ComposableLambdaSwitch(2);

    /**
     * Each branch casts the first argument to Composer and reads the changed value as a Number, so
     * callers must pass a Composer and a boxed integer.
     */
    @Override
    public final Object invoke(Object composer, Object changedInt) {
        final Unit unit = Unit.INSTANCE;
        switch (selector) {
            case 0: {
                final Composer composer0 = (Composer) composer;
                // When the low two bits of the changed flags equal 2 and getSkipping() returns true,
                // only skipToGroupEnd() runs and nothing is emitted. Every case starts with this same
                // check.
                if ((((Number) changedInt).intValue() & 3) == 2) {
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                        return unit;
                    }
                }
                // The icon is the Rounded Close vector with a fixed content description, and null
                // and 0L are passed in the remaining slots.
                IconBridge.Icon(androidx.compose.material.icons.rounded.CloseKt.getClose(androidx.compose.material.icons.Icons.Rounded.INSTANCE), "Dismiss dialog button", null, 0L, composer0, 48, 12);
                return unit;
            }
            case 1: {
                final Composer composer0 = (Composer) composer;
                if ((((Number) changedInt).intValue() & 3) == 2) {
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                        return unit;
                    }
                }
                // The padded layout uses a fixed 16 inset around the progress indicator.
                ProgressIndicatorBridge.CircularProgressIndicator(ComposeBridges.padding(androidx.compose.ui.Modifier.Companion, 16), 0L, 0.0f, 0L, 0, composer0, 6, 30);
                return unit;
            }
            // Any selector other than 0 or 1 lands here, so selector 2 and every unexpected value
            // render the icon box.
            default: {
                final Composer composer0 = (Composer) composer;
                if ((((Number) changedInt).intValue() & 3) == 2) {
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                        return unit;
                    }
                }
                // The icon box receives PreviewSingletons.paddedLayoutEntry, the selector-1 body, as its
                // content.
                SurfaceBridge.Surface(null, RoundedCornerShapeKt.RoundedCornerShape(16), ComposeBridges.surface((ColorScheme) composer0.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 0.0f, 0.0f, null, PreviewSingletons.paddedLayoutEntry, composer0, 12582912, 121);
                return unit;
            }
        }
    }
}
