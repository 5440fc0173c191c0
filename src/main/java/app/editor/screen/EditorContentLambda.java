package app.editor.screen;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import brush.BrushState;

import components.EditorComponentsKt;

import listitems.ListItemsKt;

import runtime.Composer;
import runtime.ComposeKt;

import app.settings.TimeDialogs;

import core.Unit;

/**
 * Holds three arguments and the changed flags for one of three composable calls chosen by
 * caseIndex, and reissues it with the given Composer.
 */
public final class EditorContentLambda implements Function2 {
    // Selects which composable call invoke makes.
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    public EditorContentLambda(Object first, Object second, Object third, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        int updatedChangedFlags;
        switch (caseIndex) {
            case 0:
                updatedChangedFlags = ComposeKt.updateChangedFlags(changedFlags | 1);
                // second is passed on without a cast; only first and third are checked here.
                EditorComponentsKt.HsvPicker((BrushState) first, second, (float[]) third, composer, updatedChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updatedChangedFlags = ComposeKt.updateChangedFlags(changedFlags | 1);
                ListItemsKt.ListItem((String) first, (Function0) second, (Function0) third, composer, updatedChangedFlags);
                return Unit.INSTANCE;
            // Every caseIndex other than 0 and 1 lands here, so first, second and third must be a
            // String, a Function1 and a Function0.
            default:
                updatedChangedFlags = ComposeKt.updateChangedFlags(changedFlags | 1);
                TimeDialogs.showTimeDialog((String) first, (Function1) second, (Function0) third, composer, updatedChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
