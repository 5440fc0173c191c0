package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lists.ListItemsKt;

/**
 * Restart lambda for ListItem with label, confirm and dismiss callbacks.
 */
public final class DialogLambda implements Function2 {
    public final String label;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final androidx.compose.ui.Modifier changed;
    public final int changedExtra;
    public final int defaultFlags;

    public DialogLambda(String label, Function0 onConfirm, Function0 onDismiss, androidx.compose.ui.Modifier changed, int changedExtra, int defaultFlags) {
        this.label = label;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedExtra, not changed, gets bit 0 and becomes the restart flags. changed goes
        // through as the fourth argument, and defaultFlags comes last.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedExtra | 1);
        int defaultFlags = this.defaultFlags;
        String str = this.label;
        Function0 onConfirm = this.onConfirm;
        ListItemsKt.ListItem(str, onConfirm, this.onDismiss, this.changed, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
