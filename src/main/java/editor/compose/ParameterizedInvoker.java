package editor.compose;

import g0.r_2;

import J6.e_2;

import U.n_2;

import w6.A_2;

/**
 * Selector 0 renders Title, 1 renders Subtitle, and any other value renders Body. All three run on
 * target with the captured label and modifier.
 */
public final class ParameterizedInvoker implements e_2 {

    public final int selector;
    public final TextElements target;
    public final String label;
    public final r_2 modifier;
    public final int changedBits;
    public final int defaultBits;
    
    public ParameterizedInvoker(TextElements target, String label, r_2 modifier, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.target = target;
        this.label = label;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object res) {
        Object result;
        ((Integer) res).intValue();
        switch (selector) {
            case 0: {
                // Bit 0 is set on the captured changedBits before U.d_2.c0, so 4 becomes 5.
                // defaultBits pass through unchanged.
                final int invokeCount = U.d_2.c0(changedBits | 1);
                target.Title(label, modifier, (n_2) composer, invokeCount, defaultBits);
                result = A_2.a;
                return result;
            }
            case 1: {
                final int invokeCount = U.d_2.c0(changedBits | 1);
                target.Subtitle(label, modifier, (n_2) composer, invokeCount, defaultBits);
                result = A_2.a;
                return result;
            }
            default: {
                final int invokeCount = U.d_2.c0(changedBits | 1);
                target.Body(label, modifier, (n_2) composer, invokeCount, defaultBits);
                result = A_2.a;
                return result;
            }
        }
    }
}
