package app.editor.screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Reissues one ColorPicker call with the stored arguments and the Composer passed to invoke.
 */
public final class ColorPickerLambda implements Function2 {
    public final float width;
    public final Modifier brush;
    public final long offset;
    public final float height;
    public final Function1 callback;
    public final int changedFlags;
    public final int defaultFlags;

    public ColorPickerLambda(float width, Modifier brush, long offset, float height, Function1 callback, int changedFlags, int defaultFlags) {
        this.width = width;
        this.brush = brush;
        this.offset = offset;
        this.height = height;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer)o1;
        ((Integer) o2).intValue();
        // The low bit is set on a local copy, so every invoke sends the same flags; defaultFlags
        // passes through unchanged.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ColorPickerKt.ColorPicker(width, brush, offset, height, callback, composer, updatedChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
