package editor.compose;

import B.B_2;

import J6.c_2;
import J6.e_2;

import U.n_2;
import U.s_2;

import t.A_2;
import t.F_2;
import t.G_2;

import u.M_2;

public final class AnimatedContentLambda implements e_2 {

    public final M_2 layoutState;
    public final int changedBits;
    public final c_2 header;
    public final c_2 content;
    public final Iterable items;
    public AnimatedContentLambda(M_2 layoutState, int changedBits, B_2 header, c_2 content, Iterable items) {
        this.layoutState = layoutState;
        this.changedBits = changedBits;
        this.header = header;
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        final n_2 composerN = (n_2) composer;
        // Only the low two bits of the changed flags decide whether the body is skipped.
        final int changed = ((Number) changedInt).intValue() & 3;
        final w6.A_2 unit;
        final s_2 loaderN;
        if (changed == 2 && (loaderN = (s_2) composerN).y()) {
            loaderN.N();
        } else {
            // Enter and exit combine the same two builders in mirrored order with the shared 0.3f
            // argument. Change both together.
            final F_2 enter = A_2.d(null, 3).a(A_2.f(null, 0.3f, 5));
            final G_2 exit = A_2.g(null, 0.3f, 5).a(A_2.e(null, 3));
            final c_2 onContent = content;
            final Iterable items2 = items;
            // The changedBits field is handed to AnimatedListContent as its count argument.
            final int count = changedBits;
            final c_2 onHeader = header;
            // The fixed key 767245923 ties this content lambda to its composer slot.
            final c0.a_2 lambdaN = c0.b_2.c(767245923, new AnimatedListContent(count, onHeader, onContent, items2), composerN);
            final int changedFlags = 200064;
            final int defaultFlags = 18;
            androidx.compose.animation.a_2.c(layoutState, null, enter, exit, null, lambdaN, composerN, changedFlags, defaultFlags);
        }
        // Unit is returned on both the skipped and the rendered path.
        unit = w6.A_2.a;
        return unit;
    }
}
