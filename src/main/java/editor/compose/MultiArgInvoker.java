package editor.compose;

import app.settings.SettingsComponentsKt;
import app.settings.background.BackgroundImageComposables;

import com.google.android.gms.internal.play_billing.B_2;
import com.beldator.txteditor.settings.domain.model.ImageModel.UriImage;

import editor.format.SettingsComposablesKt;
import editor.format.SettingsScope;

import g0.r_2;

import J6.a_2;
import J6.e_2;

import options.OptionModel;

import U.n_2;

import w6.A_2;

/**
 * The meaning of each argument slot depends on selector. Each case casts the four slots to the
 * types its target expects, so a slot of the wrong type fails with ClassCastException when
 * invoked.
 */
public final class MultiArgInvoker implements e_2 {

    public final int selector;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final int changedBits;
    public final int defaultBits;

    /**
     * This constructor always sets selector 3. In that case fourthArg is read as the modifier.
     */
    public MultiArgInvoker(UriImage firstArg, r_2 fourthArg, a_2 secondArg, a_2 thirdArg, int changedBits, int defaultBits) {
        this.selector = 3;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
    
    /**
     * Parameters arrive in slot order: first, second, third, fourth.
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
     * Same slots, but the parameters come in the order first, third, fourth, second. Callers must
     * follow this order, not the field order.
     */
    public MultiArgInvoker(Object firstArg, Object thirdArg, Object fourthArg, a_2 secondArg, int changedBits, int defaultBits, int selector) {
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
        final int invokeCount;
        switch (selector) {
            case 0: {
                // As in every case, bit 0 is set on the captured changedBits, so 6 becomes 7.
                invokeCount = U.d_2.c0(changedBits | 1);
                B_2.c((OptionModel) firstArg, (a_2) secondArg, (a_2) thirdArg, (a_2) fourthArg, (n_2) composer, invokeCount, defaultBits);
                return A_2.a;
            }
            case 1: {
                invokeCount = U.d_2.c0(changedBits | 1);
                SettingsComponentsKt.LinkSettingItem((String) firstArg, (String) secondArg, (r_2) thirdArg, (String) fourthArg, (n_2) composer, invokeCount, defaultBits);
                return A_2.a;
            }
            case 2: {
                invokeCount = U.d_2.c0(changedBits | 1);
                // SettingsItem reads the modifier from thirdArg and the action from secondArg.
                SettingsComponentsKt.SettingsItem((String) firstArg, (r_2) thirdArg, (String) fourthArg, (a_2) secondArg, (n_2) composer, invokeCount, defaultBits);
                return A_2.a;
            }
            case 3: {
                invokeCount = U.d_2.c0(changedBits | 1);
                BackgroundImageComposables.UriImageItem((UriImage) firstArg, (r_2) fourthArg, (a_2) secondArg, (a_2) thirdArg, (n_2) composer, invokeCount, defaultBits);
                return A_2.a;
            }
            case 4: {
                invokeCount = U.d_2.c0(changedBits | 1);
                // ActionItem expects a t0.e_2 in fourthArg and a String in thirdArg.
                SettingsComposablesKt.ActionItem((SettingsScope) firstArg, (String) thirdArg, (t0.e_2) fourthArg, (a_2) secondArg, (n_2) composer, invokeCount, defaultBits);
                return A_2.a;
            }
            // Any selector outside 0 to 4 renders ContentContainer.
            default: {
                invokeCount = U.d_2.c0(changedBits | 1);
                SettingsComposablesKt.ContentContainer((SettingsScope) firstArg, (r_2) secondArg, (e_2) thirdArg, (e_2) fourthArg, (n_2) composer, invokeCount, defaultBits);
                return A_2.a;
            }
        }
    }
}
