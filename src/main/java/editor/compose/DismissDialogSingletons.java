package editor.compose;

import c0.a_2;

public abstract class DismissDialogSingletons {
    /**
     * Single shared holder for the selector-0 body under a fixed integer key.
     */
    public static final a_2 dismissDialogEntry = new a_2(-295583398, false, ComposableLambdaSwitch.dismissButton);
}
