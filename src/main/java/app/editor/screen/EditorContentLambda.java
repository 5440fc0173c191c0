/*
 * Calls one of three composables again using three untyped stored arguments and a changed-flags
 * value. caseIndex 0 calls HsvPicker, 1 calls ListItem, and any other index calls
 * TimeDialogs.showTimeDialog. first, second and third are cast differently in each case, so the
 * caller must build them to match the case it picks.
 */
package app.editor.screen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import components.HsvPickerKt;

import lists.ListItemsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings.TimeDialogs;

import kotlin.Unit;

public final class EditorContentLambda implements Function2 {
    // Selects which composable call invoke makes.
    public final int caseIndex;
    /**
     * MutableState for case 0, a String title for cases 1 and above.
     */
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
                updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // first must be a MutableState and third a float array; second is forwarded
                // without a cast.
                HsvPickerKt.HsvPicker((MutableState) first, second, (float[]) third, composer, updatedChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Unlike the other branches, this one passes a null fourth argument and a constant
                // 8 as the last argument, because the class stores no second flag value.
                ListItemsKt.ListItem((String) first, (Function0) second, (Function0) third, null, composer, updatedChangedFlags, 8);
                return Unit.INSTANCE;
            // Reached for indices 2 and above and for negative indices.
            default:
                updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TimeDialogs.showTimeDialog((String) first, (Function1) second, (Function0) third, composer, updatedChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
