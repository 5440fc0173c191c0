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
 * (settingsModifier, text).
 */
public final class VariantContentLambda implements Function2 {
    public final int variant;
    public final boolean flag;
    /**
     * target and payload hold different types per variant. The casts in invoke hold only because
     * variant is set solely by the matching constructor.
     */
    public final Object target;
    public final Object payload;
    public final int changed;
    public final int forceFlags;

    public VariantContentLambda(boolean flag, androidx.compose.ui.Modifier modifier, EditorSettings settings, int changed, int forceFlags) {
        this.variant = 1;
        this.flag = flag;
        this.target = modifier;
        this.payload = settings;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    public static final Unit invoke$lambda$0(androidx.compose.ui.graphics.vector.ImageVector toolbarIcon, boolean flag, Function0 onClick, int changed, Composer composer, int forceFlags) {
        // Bit 0 of changed forces recomposition. forceFlags is forwarded as-is in all three
        // helpers.
        EditorToolbarKt.ToolbarButton(toolbarIcon, flag, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), forceFlags);
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$1(boolean flag, androidx.compose.ui.Modifier modifier, EditorSettings settings, int changed, Composer composer, int forceFlags) {
        BackgroundImageComposables.BackgroundInfoBanner(flag, modifier, settings, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), forceFlags);
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$2(FormScope settingsModifier, String str, boolean flag, int changed, Composer composer, int forceFlags) {
        SettingsComposablesKt.DescriptionSection(settingsModifier, str, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), forceFlags);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 or 1 is treated as variant 2, the description section.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                return invoke$lambda$0((androidx.compose.ui.graphics.vector.ImageVector) this.target, this.flag, (Function0) this.payload, this.changed, composer, this.forceFlags);
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                return invoke$lambda$1(this.flag, (androidx.compose.ui.Modifier) this.target, (EditorSettings) this.payload, this.changed, composer2, this.forceFlags);
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                return invoke$lambda$2((FormScope) this.target, (String) this.payload, this.flag, this.changed, composer3, this.forceFlags);
        }
    }

    public VariantContentLambda(androidx.compose.ui.graphics.vector.ImageVector toolbarIcon, boolean flag, Function0 onClick, int changed, int forceFlags) {
        this.variant = 0;
        this.flag = flag;
        this.target = toolbarIcon;
        this.payload = onClick;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    public VariantContentLambda(FormScope settingsModifier, String str, boolean flag, int changed, int forceFlags) {
        this.variant = 2;
        this.target = settingsModifier;
        this.payload = str;
        this.flag = flag;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }
}
