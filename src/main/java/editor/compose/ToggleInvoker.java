package editor.compose;

import J6.e_2;

import U.n_2;

import w6.A_2;

public final class ToggleInvoker implements e_2 {

    public final boolean enabled;
    public final int changedBits;

    public ToggleInvoker(int changedBits, boolean enabled) {
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is set on the captured changedBits, so 0 becomes 1. The passed-in value is only
        // unboxed.
        final int invokeCount = U.d_2.c0(changedBits | 1);
        t7.d_2.i(enabled, (n_2) composer, invokeCount);
        return A_2.a;
    }
}
