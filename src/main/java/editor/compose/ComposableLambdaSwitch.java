package editor.compose;

import J6.e_2;

import R.B2_2;
import R.W_2;
import R.Y_2;
import R.s0_2;
import R.t1_2;

import U.n_2;
import U.s_2;

import w6.A_2;

/**
 * The selector picks one of three bodies. The shared instances below use 0, 1 and 2, and any other
 * value renders the selector-2 body.
 */
public final class ComposableLambdaSwitch implements e_2 {

    // Chooses which composable body this instance renders.
    public final int selector;
    public ComposableLambdaSwitch(int selector) {
        this.selector = selector;
    }

    public static final ComposableLambdaSwitch dismissButton = new ComposableLambdaSwitch(0);
    public static final ComposableLambdaSwitch paddedLayout = new ComposableLambdaSwitch(1);
    public static final ComposableLambdaSwitch iconBox = new ComposableLambdaSwitch(2);

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        final A_2 unit = A_2.a;
        switch (selector) {
            case 0: {
                final n_2 composer0 = (n_2) composer;
                // When the low two bits of the changed flags equal 2 and loader.y() returns true,
                // only loader.N() runs and nothing is emitted. Every case starts with this same
                // check.
                if ((((Number) changedInt).intValue() & 3) == 2) {
                    final s_2 loader = (s_2) composer0;
                    if (loader.y()) {
                        loader.N();
                        return unit;
                    }
                }
                s0_2.b(x0.c_2.L(), "Dismiss dialog button", null, 0L, composer0, 48, 12);
                return unit;
            }
            case 1: {
                final n_2 composer0 = (n_2) composer;
                if ((((Number) changedInt).intValue() & 3) == 2) {
                    final s_2 loader = (s_2) composer0;
                    if (loader.y()) {
                        loader.N();
                        return unit;
                    }
                }
                // The padded layout uses a fixed 16 inset around g0.o_2.d.
                t1_2.a(androidx.compose.foundation.layout.a_2.k(g0.o_2.d, 16), 0L, 0.0f, 0L, 0, composer0, 6, 30);
                return unit;
            }
            default: {
                final n_2 composer0 = (n_2) composer;
                if ((((Number) changedInt).intValue() & 3) == 2) {
                    final s_2 loader = (s_2) composer0;
                    if (loader.y()) {
                        loader.N();
                        return unit;
                    }
                }
                // The icon box receives PreviewSingletons.firstEntry, the selector-1 body, as its
                // content.
                B2_2.a(null, G.e_2.b(16), ((W_2) ((s_2) composer0).l(Y_2.a)).p, 0L, 0.0f, 0.0f, null, PreviewSingletons.firstEntry, composer0, 12582912, 121);
                return unit;
            }
        }
    }
}
