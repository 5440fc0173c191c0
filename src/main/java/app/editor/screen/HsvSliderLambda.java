/*
 * Keeps the full argument list of one HsvSlider call so that invoking it with a Composer calls
 * ColorPickerKt.HsvSlider again with the same value, range, modifier, thumb settings and track
 * composable. The Integer second argument is unboxed and ignored.
 */
package app.editor.screen;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class HsvSliderLambda implements Function2 {
    public final float value;
    public final float min;
    public final float max;
    public final Modifier modifier;
    public final long thumbColor;
    public final float thumbRadius;
    /**
     * Forwarded unchanged, so the same track composable is reused on every call.
     */
    public final Function2 track;
    public final int changedFlags;
    public final int defaultFlags;

    public HsvSliderLambda(float value, float min, float max, Modifier modifier, long thumbColor, float thumbRadius, Function2 track, int changedFlags, int defaultFlags) {
        this.value = value;
        this.min = min;
        this.max = max;
        this.modifier = modifier;
        this.thumbColor = thumbColor;
        this.thumbRadius = thumbRadius;
        this.track = track;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer)o1;
        ((Integer) o2).intValue();
        // Sets the lowest bit of the stored flags before updating them, for example 2 becomes 3;
        // defaultFlags is forwarded untouched.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ColorPickerKt.HsvSlider(value, min, max, modifier, thumbColor, thumbRadius, track, composer, updatedChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
