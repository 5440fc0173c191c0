package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.editor.EditorSettings;

/**
 * Restart lambda for editorContent. It captures every argument, so a re-run draws with the values
 * from the last call.
 */
public final class EditorContentLambda implements Function2 {
    public final TextFieldValue editorState;
    public final EditorSettings document;
    public final androidx.compose.ui.Modifier theme;
    public final boolean enabled;
    public final boolean focused;
    public final long timeoutMillis;
    public final Function1 onEdit;
    public final int changed;
    public final int changedExtra;

    public EditorContentLambda(TextFieldValue editorState, EditorSettings document, androidx.compose.ui.Modifier theme, boolean enabled, boolean focused, long timeoutMillis, Function1 onEdit, int changed, int changedExtra) {
        this.editorState = editorState;
        this.document = document;
        this.theme = theme;
        this.enabled = enabled;
        this.focused = focused;
        this.timeoutMillis = timeoutMillis;
        this.onEdit = onEdit;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changed gets bit 0, which forces recomposition. changedExtra is forwarded
        // unchanged. The incoming integer is unboxed only as a type check.
        TextEditorKt.TextEditor(this.editorState, this.document, this.theme, this.enabled, this.focused, this.timeoutMillis, this.onEdit, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
        return Unit.INSTANCE;
    }
}
