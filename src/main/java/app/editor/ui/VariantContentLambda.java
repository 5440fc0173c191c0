/*
 * Stores the arguments of one composable call, with two of them in the untyped fields target and
 * payload, whose types depend on variant. invoke casts these back and passes everything to the
 * matching static helper. Each helper calls its composable with the stored changed value plus bit
 * 0, and with the stored defaultFlags, and returns Unit. The incoming changed integer is unboxed
 * as a type check and otherwise ignored.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.settings.background.BackgroundImageComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.editor.EditorSettings;
import editor.format.SettingsComposablesKt;
import editor.format.FormScope;

/**
 * One class serving three composables. The constructor chosen fixes variant: 0 is a toolbar button
 * (icon, onClick), 1 is a background info banner (modifier, settings), 2 is a description section
 * (scope, text).
 */
public final class VariantContentLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    /**
     * target holds the toolbar icon for variant 0, the Modifier for variant 1 and the FormScope
     * for variant 2.
     */
    public final Object target;
    /**
     * payload holds the onClick callback for variant 0, the EditorSettings for variant 1 and the
     * description text for variant 2.
     */
    public final Object payload;
    public final int changed;
    public final int defaultFlags;

    public VariantContentLambda(boolean enabled, androidx.compose.ui.Modifier modifier, EditorSettings settings, int changed, int defaultFlags) {
        this.variant = 1;
        this.enabled = enabled;
        this.target = modifier;
        this.payload = settings;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public static final Unit invoke$lambda$0(androidx.compose.ui.graphics.vector.ImageVector toolbarIcon, boolean enabled, Function0 onClick, int changed, Composer composer, int defaultFlags) {
        // Bit 0 of changed forces recomposition. defaultFlags is forwarded as-is in all three
        // helpers.
        EditorToolbarKt.ToolbarButton(toolbarIcon, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The banner helper takes enabled first, then the modifier and settings, in the same order as
     * its constructor parameters.
     */
    public static final Unit invoke$lambda$1(boolean enabled, androidx.compose.ui.Modifier modifier, EditorSettings settings, int changed, Composer composer, int defaultFlags) {
        BackgroundImageComposables.BackgroundInfoBanner(enabled, modifier, settings, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Here scope and text come first and enabled is third, the order DescriptionSection is called
     * with.
     */
    public static final Unit invoke$lambda$2(FormScope scope, String text, boolean enabled, int changed, Composer composer, int defaultFlags) {
        SettingsComposablesKt.DescriptionSection(scope, text, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the constructor sets variant, so the casts in each branch match the types stored
        // there. Any value other than 0 or 1 goes to DescriptionSection.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, with the toolbar constructor target is the ImageVector and payload
                // is the onClick callback, and both are cast back here.
                return invoke$lambda$0((androidx.compose.ui.graphics.vector.ImageVector) this.target, this.enabled, (Function0) this.payload, this.changed, composer, this.defaultFlags);
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                return invoke$lambda$1(this.enabled, (androidx.compose.ui.Modifier) this.target, (EditorSettings) this.payload, this.changed, composer2, this.defaultFlags);
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                return invoke$lambda$2((FormScope) this.target, (String) this.payload, this.enabled, this.changed, composer3, this.defaultFlags);
        }
    }

    public VariantContentLambda(androidx.compose.ui.graphics.vector.ImageVector toolbarIcon, boolean enabled, Function0 onClick, int changed, int defaultFlags) {
        this.variant = 0;
        this.enabled = enabled;
        this.target = toolbarIcon;
        this.payload = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public VariantContentLambda(FormScope scope, String text, boolean enabled, int changed, int defaultFlags) {
        this.variant = 2;
        // enabled is set in this variant too and reaches DescriptionSection as its third argument.
        this.target = scope;
        this.payload = text;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
