package app.editor.screen;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Reissues one HsvSlider call with the stored arguments and the Composer passed to invoke.
 */
public final class HsvSliderLambda implements Function2 {
    public final float startX;
    public final float startY;
    public final float endX;
    public final Modifier brush;
    public final long color;
    public final float alpha;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public HsvSliderLambda(float startX, float startY, float endX, Modifier brush, long color, float alpha, Function2 content, int changedFlags, int defaultFlags) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.brush = brush;
        this.color = color;
        this.alpha = alpha;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer)o1;
        ((Integer) o2).intValue();
        // The low bit is set on a local copy, so repeated invokes send identical flags;
        // defaultFlags is passed unchanged.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ColorPickerKt.HsvSlider(startX, startY, endX, brush, color, alpha, content, composer, updatedChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
