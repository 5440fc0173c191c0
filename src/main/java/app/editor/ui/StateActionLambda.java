/*
 * Restart lambda that stores the modifier, action callback and flag values of one composable call.
 * invoke picks the composable by variant and calls it again with those arguments. Every branch
 * unboxes the incoming changed value only as a type check and rebuilds the flags from the stored
 * value, so the output depends only on what the constructor received.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.settings.background.BackgroundImageComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lists.ListItemsKt;
import app.settings.SettingsComponentsKt;

/**
 * Restart lambda for one of three composables, chosen by variant: 0 renders ListItemButton, 1
 * renders PremiumBadge, and any other value renders ActionButton.
 */
public final class StateActionLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onAction;
    /**
     * changed is the caller's flag mask and is never modified, so every restart produces the same
     * flags from it.
     */
    public final int changed;
    public final int defaultFlags;
    /**
     * Any value other than 0 or 1, including a negative one, selects ActionButton.
     */
    public final int variant;

    public StateActionLambda(final androidx.compose.ui.Modifier modifier, Function0 onAction, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                final Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 of the stored flags forces the callee to recompose instead of
                // skipping. defaultFlags is passed through untouched.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListItemsKt.ListItemButton(this.modifier, this.onAction, composer2, changedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                final Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same flag handling as variant 0, here feeding PremiumBadge.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsComponentsKt.PremiumBadge(this.modifier, this.onAction, composer3, changedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                final Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same flag handling again, feeding ActionButton. The three branches differ only
                // in which composable they call.
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BackgroundImageComposables.ActionButton(this.modifier, this.onAction, composer4, changedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
