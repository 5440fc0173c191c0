/*
 * Wraps SlotContentLambda.animatedVisibilitySlot once, at class load, in a single
 * ComposableLambdaImpl.
 */
package app.editor.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared lambda for the animated-visibility slot, built at class load.
 */
public abstract class AnimatedVisibilityLambdaHolder {
    /**
     * Every reader gets this same instance.
     */
    public static final ComposableLambdaImpl lambda;

    static {
        lambda = new ComposableLambdaImpl(-1989325117, false, SlotContentLambda.animatedVisibilitySlot);
    }
}
