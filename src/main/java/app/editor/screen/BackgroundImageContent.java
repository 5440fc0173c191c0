/*
 * Calls one of two composables again with arguments stored when the instance is built. When
 * invoked with a Composer, caseIndex 0 calls EditorComponentsKt.BackgroundImage and any other
 * index calls ActionDialogKt.ActionDialog. The five Object and Function fields feed both calls but
 * are cast to different types in each, so a caller must supply values that fit the case it
 * selects. The Integer second argument is unboxed and then ignored.
 */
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

public final class BackgroundImageContent implements Function2 {
    // Selects which of the two composable calls invoke makes.
    public final int caseIndex;
    /**
     * Flag value from the original call; invoke sets its lowest bit and passes it through
     * updateChangedFlags before each reuse.
     */
    public final int $$changed;
    public final Function $content;
    public final long $color;
    public final int $$default;
    /**
     * Cast to BackgroundImage in case 0 and to Function0 in every other case.
     */
    public final Object $background;
    /**
     * Cast to Modifier in case 0 and to String otherwise.
     */
    public final Object $modifier;
    /**
     * Cast to Brush in case 0 and to String otherwise.
     */
    public final Object $overlay;

    /**
     * Argument order does not match field order: content is stored in $content and
     * changed in $$changed.
     */
    public BackgroundImageContent(Object background, long color, Object overlay, Object modifier, Function content, int changed, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$background = background;
        this.$color = color;
        this.$overlay = overlay;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        switch (this.caseIndex) {
            case 0:
                // Both branches derive the flags the same way, for example a stored 4 becomes 5
                // before updateChangedFlags runs.
                int imageFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EditorComponentsKt.BackgroundImage((BackgroundImage) this.$background, this.$color, (Brush) this.$overlay, (Modifier) this.$modifier, (Function3) this.$content, composer, imageFlags, this.$$default);
                return Unit.INSTANCE;
            // Covers every index except 0, including negative ones such as -1.
            default:
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionDialogKt.ActionDialog((Function0) this.$background, this.$color, (String) this.$overlay, (String) this.$modifier, (Function1) this.$content, composer, dialogFlags, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
