package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.editor.compose.LineNumbersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for editorStateContent. It captures the arguments from the last call.
 */
public final class EditorStateLambda implements Function2 {
    public final boolean enabled;
    public final int index;
    public final androidx.compose.ui.text.TextStyle layoutResult;
    public final androidx.compose.ui.Modifier state;
    public final int changed;
    public final int changedExtra;

    public EditorStateLambda(boolean enabled, int index, androidx.compose.ui.text.TextStyle layoutResult, androidx.compose.ui.Modifier modifier, int changed, int changedExtra) {
        this.enabled = enabled;
        this.index = index;
        this.layoutResult = layoutResult;
        this.state = modifier;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 forces recomposition. changedExtra goes through unchanged.
        LineNumbersKt.LineNumbers(this.enabled, this.index, this.layoutResult, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
        return Unit.INSTANCE;
    }
}
