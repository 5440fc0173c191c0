/*
 * Compose restart lambda that calls EditorToolbar again with the enabled flag and change callback
 * captured at creation, so a restarted scope redraws the toolbar with those same values.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChangeNotifierLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onChange;
    public final int changed;

    public ChangeNotifierLambda(int changed, Function1 onChange, boolean enabled) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value gets bit 0 set and passes through updateChangedFlags. The
        // incoming changed integer is unboxed only as a type check and is then ignored.
        EditorToolbarKt.EditorToolbar(this.enabled, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
