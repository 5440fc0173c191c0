/*
 * Calls again one of six settings composables with the four arguments captured at creation, picked
 * by selector: OptionRow, LinkSettingItem, SettingItem, UriImageItem, ActionItem or
 * ContentContainer. The arguments are kept as Objects and cast per branch, and each branch reads
 * them in its own order, so a caller must put each value in the slot its branch expects. Every
 * branch passes the captured changed bits, with bit 0 set and run through updateChangedFlags, plus
 * the captured default bits, and ignores the changed value given to invoke.
 */
package editor.compose;

import app.settings.SettingsComponentsKt;
import app.settings.background.BackgroundImageComposables;

import options.OptionRowKt;
import com.beldator.txteditor.settings.domain.model.ImageModel.UriImage;

import editor.format.SettingsComposablesKt;
import editor.format.FormScope;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import options.OptionModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class MultiArgInvoker implements Function2 {

    /**
     * Values 0 through 4 pick a specific composable, and any other value falls to
     * ContentContainer.
     */
    public final int selector;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Fixes selector 3, the UriImageItem branch: the image goes in firstArg, the Modifier in
     * fourthArg and the two callbacks in secondArg and thirdArg.
     */
    public MultiArgInvoker(UriImage firstArg, Modifier fourthArg, Function0 secondArg, Function0 thirdArg, int changedBits, int defaultBits) {
        this.selector = 3;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
    
    /**
     * Takes its parameters in field order, first through fourth, with selector last.
     */
    public MultiArgInvoker(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fills the same fields, but the parameter list takes thirdArg and fourthArg before a
     * Function0 secondArg, so arguments are written in a different order at the call site.
     */
    public MultiArgInvoker(Object firstArg, Object thirdArg, Object fourthArg, Function0 secondArg, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object res) {
        ((Integer) res).intValue();
        // Each branch assigns this once before its call. It holds the updated changed flags, not a
        // count.
        final int invokeCount;
        switch (selector) {
            case 0: {
                invokeCount = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // OptionRow reads firstArg as the OptionModel and the other three slots as
                // Function0 callbacks.
                OptionRowKt.OptionRow((OptionModel) firstArg, (Function0) secondArg, (Function0) thirdArg, (Function0) fourthArg, (Composer) composer, invokeCount, defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                invokeCount = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // LinkSettingItem reads firstArg, secondArg and fourthArg as Strings and thirdArg
                // as the Modifier.
                SettingsComponentsKt.LinkSettingItem((String) firstArg, (String) secondArg, (Modifier) thirdArg, (String) fourthArg, (Composer) composer, invokeCount, defaultBits);
                return Unit.INSTANCE;
            }
            case 2: {
                invokeCount = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Here secondArg is the Function0 callback and thirdArg is the Modifier, unlike
                // case 1, where secondArg is a String.
                SettingsComponentsKt.SettingItem((String) firstArg, (Modifier) thirdArg, (String) fourthArg, (Function0) secondArg, (Composer) composer, invokeCount, defaultBits);
                return Unit.INSTANCE;
            }
            case 3: {
                invokeCount = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                BackgroundImageComposables.UriImageItem((UriImage) firstArg, (Modifier) fourthArg, (Function0) secondArg, (Function0) thirdArg, (Composer) composer, invokeCount, defaultBits);
                return Unit.INSTANCE;
            }
            case 4: {
                invokeCount = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // ActionItem expects an ImageVector in fourthArg and a String in thirdArg.
                SettingsComposablesKt.ActionItem((FormScope) firstArg, (String) thirdArg, (androidx.compose.ui.graphics.vector.ImageVector) fourthArg, (Function0) secondArg, (Composer) composer, invokeCount, defaultBits);
                return Unit.INSTANCE;
            }
            // Any selector above 4, or any negative one, reaches ContentContainer. This branch
            // casts secondArg to Modifier and thirdArg and fourthArg to Function2 content slots.
            default: {
                invokeCount = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                SettingsComposablesKt.ContentContainer((FormScope) firstArg, (Modifier) secondArg, (Function2) thirdArg, (Function2) fourthArg, (Composer) composer, invokeCount, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
