/*
 * Composable content lambda that draws one of three title-bar items, picked by variant, after
 * casting target to the type that item needs. Each branch first checks the incoming changed value.
 * When its low two bits equal 2 and the composer reports skipping, the group is skipped and
 * nothing is drawn. Otherwise the branch calls its composable with fixed flag arguments.
 */
package app.editor.ui;

import ui.IconBridge;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import editor.format.SettingsComposablesKt;
import editor.format.FormScope;

/**
 * Three title-bar contents chosen by variant. target must be a SnackbarHostState for 0, a String for 1, and a
 * FormScope otherwise.
 */
public final class TitleBarLambda implements Function2 {
    public final int variant;
    public final Object target;

    public TitleBarLambda(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Only the low two bits count here. For example, changed 6 gives 2 and may skip,
                // while changed 3 gives 3 and always draws.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SnackbarHostKt.SnackbarHost((SnackbarHostState) this.target, null, null, composer, 0, 6);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The content description is built from target, so "notes.txt" gives "Remove
                // notes.txt from history". A target that is not a String fails the cast.
                IconBridge.Icon(CloseKt.getClose(Icons.Rounded.INSTANCE), "Remove " + (String) this.target + " from history", null, 0L, composer2, 0, 12);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // ItemDivider receives the FormScope cast from target, with changed flags of 0.
                SettingsComposablesKt.ItemDivider((FormScope) this.target, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
