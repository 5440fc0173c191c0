/*
 * Captures an HsvColor, a Modifier, a center, a radius and flag values so that a thumb composable
 * in ColorPickerKt can be called again with a new Composer. The Integer second argument to invoke
 * is unboxed and ignored.
 */
package app.editor.screen;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Reissues PanelThumb for caseIndex 0 and HueThumb for any other index; both
 * receive the same stored arguments.
 */
public final class ComposableRectLambda implements Function2 {
    public final int caseIndex;
    /**
     * Shared HsvColor; both thumbs receive this same object rather than a copied snapshot of its
     * values.
     */
    public final HsvColor hsvColor;
    public final Modifier modifier;
    public final long center;
    public final float radius;
    /**
     * Reused on every invoke; the stored value itself is never changed because updateChangedFlags
     * works on a local copy.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableRectLambda(HsvColor hsvColor, Modifier modifier, long center, float radius, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.hsvColor = hsvColor;
        this.modifier = modifier;
        this.center = center;
        this.radius = radius;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int updatedChangedFlags;
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        switch (caseIndex) {
            case 0:
                // The lowest bit is set before updateChangedFlags, for example 6 becomes 7. The
                // default branch repeats this step.
                updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ColorPickerKt.PanelThumb(hsvColor, modifier, center, radius, composer, updatedChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            // Any caseIndex other than 0 reaches HueThumb, so 1 and -1 behave the same.
            default:
                updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ColorPickerKt.HueThumb(hsvColor, modifier, center, radius, composer, updatedChangedFlags, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
