package app.editor.ui;

import R.s0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import editor.format.SettingsComposablesKt;
import settingsscreen.SettingsModifier;

/**
 * Three title-bar contents chosen by variant. target must be an M.M_2 for 0, a String for 1, and a
 * SettingsModifier otherwise.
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
                // Low bits reading 2 while the composer is skipping means nothing this body reads
                // has changed, so the group is skipped.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                com.google.android.gms.internal.play_billing.B_2.g(((M.M_2) this.target).a, null, null, composer, 0, 6);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Builds the label "Remove <name> from history" from target.
                s0_2.b(x0.c_2.L(), U.o_2.s(new StringBuilder("Remove "), (String) this.target, " from history"), null, 0L, composer2, 0, 12);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SettingsComposablesKt.LoadingIndicator((SettingsModifier) this.target, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
