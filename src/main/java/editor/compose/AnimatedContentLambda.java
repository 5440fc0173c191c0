/*
 * Shows a list body inside a Compose AnimatedVisibility that a MutableTransitionState drives,
 * fading and scaling it in and out. On each call it either skips, when the composer allows that,
 * or builds the enter and exit transitions. In that second case it also wraps a fresh
 * AnimatedListContent, built from the captured count, header, content and items, in a composable
 * lambda that becomes the animated content.
 */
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
    public final int count;
    public final Function1 header;
    public final Function1 content;
    public final Iterable items;
    public AnimatedContentLambda(MutableTransitionState layoutState, int count, Function1 header, Function1 content, Iterable items) {
        this.layoutState = layoutState;
        this.count = count;
        this.header = header;
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // Only the low two bits of the changed argument are kept. The value 2 together with
        // getSkipping() lets the whole group be skipped without rebuilding transitions or content.
        final int changed = ((Number) changedArg).intValue() & 3;
        if (changed == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Enter joins fadeIn with scaleIn(0.3f) through plus. Exit mirrors it with
            // scaleOut(0.3f) plus fadeOut, so both directions use the same 0.3 scale value.
            final EnterTransition enter = ComposeBridges.fadeIn().plus(ComposeBridges.scaleIn(0.3f));
            final ExitTransition exit = ComposeBridges.scaleOut(0.3f).plus(ComposeBridges.fadeOut());
            // The list body is wrapped under a fixed key, and a new AnimatedListContent is built
            // on every pass that is not skipped.
            final ComposableLambda listContent = ComposableLambdaKt.composableLambda(composer, 767245923, true, new AnimatedListContent(count, header, content, items));
            final int changedFlags = 200064;
            final int defaultFlags = 18;
            // The null modifier and label slots are passed with the fixed flag values above, and
            // the composable lambda is cast to the Function3 content slot.
            AnimatedVisibilityKt.AnimatedVisibility(layoutState, null, enter, exit, null, (kotlin.jvm.functions.Function3) listContent, composer, changedFlags, defaultFlags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
