package editor.compose;

import androidx.compose.animation.AnimatedVisibilityKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.compose.animation.core.MutableTransitionState;

public final class AnimatedContentLambda implements Function2 {

    public final MutableTransitionState layoutState;
    public final int changedBits;
    public final Function1 header;
    public final Function1 content;
    public final Iterable items;
    public AnimatedContentLambda(MutableTransitionState layoutState, int changedBits, Function1 header, Function1 content, Iterable items) {
        this.layoutState = layoutState;
        this.changedBits = changedBits;
        this.header = header;
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        final Composer composerN = (Composer) composer;
        // Only the low two bits of the changed flags decide whether the body is skipped.
        final int changed = ((Number) changedInt).intValue() & 3;
        final kotlin.Unit unit;
        final Composer loaderN;
        if (changed == 2 && (loaderN = composerN).getSkipping()) {
            loaderN.skipToGroupEnd();
        } else {
            // Enter and exit combine the same two builders in mirrored order with the shared 0.3f
            // argument. Change both together.
            final EnterTransition enter = ComposeBridges.fadeIn().plus(ComposeBridges.scaleIn(0.3f));
            final ExitTransition exit = ComposeBridges.scaleOut(0.3f).plus(ComposeBridges.fadeOut());
            final Function1 onContent = content;
            final Iterable items2 = items;
            // The changedBits field is handed to AnimatedListContent as its count argument.
            final int count = changedBits;
            final Function1 onHeader = header;
            // The fixed key 767245923 ties this content lambda to its composer slot.
            final ComposableLambda lambdaN = ComposableLambdaKt.composableLambda(composerN, 767245923, true, new AnimatedListContent(count, onHeader, onContent, items2));
            final int changedFlags = 200064;
            final int defaultFlags = 18;
            AnimatedVisibilityKt.AnimatedVisibility(layoutState, null, enter, exit, null, (kotlin.jvm.functions.Function3) lambdaN, composerN, changedFlags, defaultFlags);
        }
        // Unit is returned on both the skipped and the rendered path.
        unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
