package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.editor.EditorSettings;

/**
 * Restart lambda for TextEditor. It captures every argument, so a re-run draws with the values
 * from the last call.
 */
public final class EditorContentLambda implements Function2 {
    public final TextFieldValue value;
    public final EditorSettings settings;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isDisabled;
    public final boolean hasBackgroundImage;
    public final long fadeColor;
    public final Function1 onValueChange;
    public final int changed;
    public final int defaultFlags;

    public EditorContentLambda(TextFieldValue value, EditorSettings settings, androidx.compose.ui.Modifier modifier, boolean isDisabled, boolean hasBackgroundImage, long fadeColor, Function1 onValueChange, int changed, int defaultFlags) {
        this.value = value;
        this.settings = settings;
        this.modifier = modifier;
        this.isDisabled = isDisabled;
        this.hasBackgroundImage = hasBackgroundImage;
        this.fadeColor = fadeColor;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changed gets bit 0, which forces recomposition. defaultFlags is forwarded
        // unchanged. The incoming integer is unboxed only as a type check.
        TextEditorKt.TextEditor(this.value, this.settings, this.modifier, this.isDisabled, this.hasBackgroundImage, this.fadeColor, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
