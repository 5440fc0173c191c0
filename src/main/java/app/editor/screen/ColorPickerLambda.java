/*
 * Keeps the arguments of one ColorPicker call so that invoking it with a Composer calls
 * ColorPickerKt.ColorPicker again with the same values. Only the changed flags differ: their
 * lowest bit is set and they pass through updateChangedFlags. The Integer argument is unboxed and
 * ignored.
 */
package app.editor.screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ColorPickerLambda implements Function2 {
    public final float value;
    public final Modifier modifier;
    public final long thumbColor;
    public final float max;
    public final Function1 onValueChange;
    public final int changedFlags;
    public final int defaultFlags;

    public ColorPickerLambda(float value, Modifier modifier, long thumbColor, float max, Function1 onValueChange, int changedFlags, int defaultFlags) {
        this.value = value;
        this.modifier = modifier;
        this.thumbColor = thumbColor;
        this.max = max;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer)o1;
        ((Integer) o2).intValue();
        // Only the changed flags are rewritten, so a stored 0 becomes 1 before updateChangedFlags,
        // while defaultFlags is forwarded as stored.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ColorPickerKt.ColorPicker(value, modifier, thumbColor, max, onValueChange, composer, updatedChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
