/*
 * Restart lambda that redraws ListDivider, passing its stored changed value with bit 0 set through
 * updateChangedFlags. The incoming changed value is unboxed and ignored.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lists.ListItemsKt;

public final class ToolbarLambda implements Function2 {
    public final int changed;

    public ToolbarLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ListItemsKt.ListDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
