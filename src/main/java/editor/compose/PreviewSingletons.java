package editor.compose;

import c0.a_2;

public abstract class PreviewSingletons {
    /**
     * Shared holders for the selector-1 and selector-2 bodies, each with its own fixed key.
     */
    public static final a_2 firstEntry = new a_2(798803697, false, ComposableLambdaSwitch.paddedLayout);
    public static final a_2 secondEntry = new a_2(419621164, false, ComposableLambdaSwitch.iconBox);
}
