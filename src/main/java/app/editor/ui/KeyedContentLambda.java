/*
 * Restart lambda whose fields are filled by one of two constructors, which also fix variant.
 * invoke casts state back to the type that variant implies and passes the stored fields to one of
 * two static helpers. Each helper calls its composable with flags rebuilt from stored values and
 * returns Unit. The incoming changed integer is unboxed and passed to the helpers, and neither
 * helper uses it.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.editor.compose.TabContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.settings.TimeDialogs;

/**
 * Two composables share this class. Variant 0 (selectedTab, changed, textStyle) draws TabContent.
 * Variant 1 (modifier, key, changed) draws showDocItems. state holds the matching type.
 */
public final class KeyedContentLambda implements Function2 {
    public final int variant;
    /**
     * key holds selectedTab for variant 0 and the key argument for variant 1.
     */
    public final int key;
    public final int changed;
    public final Object state;

    public KeyedContentLambda(int selectedTab, int changed, androidx.compose.ui.text.TextStyle textStyle) {
        this.variant = 0;
        this.key = selectedTab;
        this.state = textStyle;
        this.changed = changed;
    }

    public static final Unit invoke$lambda$0(int selectedTab, androidx.compose.ui.text.TextStyle textStyle, int changed, Composer composer, int changedArg) {
        // Bit 0 is set on the stored changed value before updateChangedFlags, so TabContent is
        // recomposed rather than skipped on restart.
        TabContentKt.TabContent(selectedTab, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$1(androidx.compose.ui.Modifier modifier, int key, int changed, Composer composer, int changedArg) {
        // In this helper it is key that gets bit 0 and becomes the third argument, while changed
        // goes last unmodified. Swapping the two would change what showDocItems receives.
        TimeDialogs.showDocItems(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(key | 1), changed);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                return invoke$lambda$0(this.key, (androidx.compose.ui.text.TextStyle) this.state, this.changed, composer, changedValue);
            // Any variant other than 0 takes this branch, so state must hold a Modifier or the
            // cast throws ClassCastException.
            default:
                return invoke$lambda$1((androidx.compose.ui.Modifier) this.state, this.key, this.changed, composer, changedValue);
        }
    }

    public KeyedContentLambda(androidx.compose.ui.Modifier modifier, int key, int changed) {
        this.variant = 1;
        this.state = modifier;
        this.key = key;
        this.changed = changed;
    }
}
