/*
 * Holds the single composable-lambda entry that renders the dismiss-dialog close icon.
 */
package editor.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DismissDialogSingletons {
    public static final ComposableLambdaImpl dismissDialogEntry = new ComposableLambdaImpl(-295583398, false, ComposableLambdaSwitch.dismissButton);
}
