package app.editor.screen;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Reissues ComposableRect for caseIndex 0 and ComposableRectBorder for any other index; both
 * receive the same stored arguments.
 */
public final class ComposableRectLambda implements Function2 {
    public final int caseIndex;
    public final HsvColor hsvColor;
    public final Modifier brush;
    public final long center;
    public final float strokeWidth;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableRectLambda(HsvColor hsvColor, Modifier brush, long center, float strokeWidth, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.hsvColor = hsvColor;
        this.brush = brush;
        this.center = center;
        this.strokeWidth = strokeWidth;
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
                // The low bit is set on a local copy of changedFlags each invoke; defaultFlags is
                // passed through unchanged.
                updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ColorPickerKt.ComposableRect(hsvColor, brush, center, strokeWidth, composer, updatedChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            default:
                updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ColorPickerKt.ComposableRectBorder(hsvColor, brush, center, strokeWidth, composer, updatedChangedFlags, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
