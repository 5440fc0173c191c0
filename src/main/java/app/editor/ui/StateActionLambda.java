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
 * Restart lambda for one of three composables, chosen by screenId: 0 renders ListItemButton, 1
 * renders PremiumBadge, and any other value renders DefaultPadding.
 */
public final class StateActionLambda implements Function2 {
    public final androidx.compose.ui.Modifier stateHolder;
    public final Function0 onAction;
    public final int changed;
    public final int forceFlags;
    public final int screenId;

    public StateActionLambda(final androidx.compose.ui.Modifier modifier, Function0 onAction, int changed, int forceFlags, int screenId) {
        this.screenId = screenId;
        this.stateHolder = modifier;
        this.onAction = onAction;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.screenId) {
            case 0:
                // The second argument is unboxed only to check that it is an Integer. Its value is
                // ignored.
                final Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                // Setting bit 0 of the stored flags forces the callee to recompose instead of
                // skipping. forceFlags is passed through untouched.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListItemsKt.ListItemButton(this.stateHolder, this.onAction, composer2, changedFlags, this.forceFlags);
                return Unit.INSTANCE;
            case 1:
                final Composer composer3 = (Composer) composer;
                ((Integer) num).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsComponentsKt.PremiumBadge(this.stateHolder, this.onAction, composer3, changedFlags2, this.forceFlags);
                return Unit.INSTANCE;
            default:
                final Composer composer4 = (Composer) composer;
                ((Integer) num).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BackgroundImageComposables.ActionButton(this.stateHolder, this.onAction, composer4, changedFlags3, this.forceFlags);
                return Unit.INSTANCE;
        }
    }
}
