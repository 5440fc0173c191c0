package editor.compose;

import J6.a_2;
import J6.c_2;
import J6.e_2;

import U.n_2;

import w6.A_2;

/**
 * Replays the captured arguments in constructor order. Only changedBits is altered.
 */
public final class ListInvoker implements e_2 {

    public final boolean enabled;
    public final Iterable items;
    public final int selector;
    public final long timeout;
    public final g0.e_2 state;
    public final c_2 onChange;
    public final a_2 onDismiss;
    public final int changedBits;
    public final int defaultBits;

    public ListInvoker(boolean enabled, Iterable items, int selector, long timeout, g0.e_2 state, c_2 onChange, a_2 onDismiss, int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.items = items;
        this.selector = selector;
        this.timeout = timeout;
        this.state = state;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object res) {
        ((Integer) res).intValue();
        // Bit 0 is added to the captured changedBits, so 6 becomes 7. defaultBits pass unchanged.
        final int invokeCount = U.d_2.c0(changedBits | 1);
        t7.l_2.M(enabled, items, selector, timeout, state, onChange, onDismiss, (n_2) composer, invokeCount, defaultBits);
        return A_2.a;
    }
}
