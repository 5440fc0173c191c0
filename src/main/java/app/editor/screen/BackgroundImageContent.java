package app.editor.screen;

import com.beldator.txteditor.settings.domain.model.BackgroundImage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import dialogs.ActionDialogKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import components.EditorComponentsKt;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.Function;

/**
 * Holds the arguments of one of two composable calls and reissues that call with the Composer
 * passed to invoke; fields are typed Object so both calls can share them.
 */
public final class BackgroundImageContent implements Function2 {
    // Selects which of the two composable calls invoke makes.
    public final int caseIndex;
    public final int $$changed;
    public final Function $background$delegate;
    public final long $dimAlpha;
    public final int $$default;
    public final Object $backgroundData;
    public final Object $contentScale;
    public final Object $dimColor;

    /**
     * Argument order does not match field order: content is stored in $background$delegate and
     * changed in $$changed.
     */
    public BackgroundImageContent(Object backgroundData, long dimAlpha, Object dimColor, Object contentScale, Function content, int changed, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$backgroundData = backgroundData;
        this.$dimAlpha = dimAlpha;
        this.$dimColor = dimColor;
        this.$contentScale = contentScale;
        this.$background$delegate = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int i = this.caseIndex;
        // The second argument is only unboxed: a non-Integer throws ClassCastException and null
        // throws NullPointerException.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        switch (i) {
            case 0:
                // The low bit is ORed into a local copy each time, so $$changed itself never
                // changes between invokes.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EditorComponentsKt.BackgroundImage((BackgroundImage) this.$backgroundData, this.$dimAlpha, (Brush) this.$dimColor, (Modifier) this.$contentScale, (Function3) this.$background$delegate, composer, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            // Every caseIndex other than 0 lands here, so the fields must hold ActionDialog's
            // argument types or the casts throw.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionDialogKt.ActionDialog((Function0) this.$backgroundData, this.$dimAlpha, (String) this.$dimColor, (String) this.$contentScale, (Function1) this.$background$delegate, composer, updateChangedFlags2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
