/*
 * Keeps the arguments of one LineNumbers call so that Compose can replay them when it restarts
 * that scope. invoke unboxes the incoming changed value and then discards it, rebuilding the flags
 * from the stored value, so every restart passes identical arguments.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.editor.compose.LineNumbersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LineNumbers. It captures the arguments from the last call.
 */
public final class EditorStateLambda implements Function2 {
    public final boolean highlightCurrentLine;
    public final int lineCount;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * changed is the caller's flag mask from the original call. It is never modified, so each
     * restart derives the same flags from it.
     */
    public final int changed;
    /**
     * defaultFlags reaches LineNumbers as its last argument, exactly as the constructor received
     * it.
     */
    public final int defaultFlags;

    public EditorStateLambda(boolean highlightCurrentLine, int lineCount, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.Modifier modifier, int changed, int defaultFlags) {
        this.highlightCurrentLine = highlightCurrentLine;
        this.lineCount = lineCount;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 forces recomposition. defaultFlags goes through unchanged.
        LineNumbersKt.LineNumbers(this.highlightCurrentLine, this.lineCount, this.textStyle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
