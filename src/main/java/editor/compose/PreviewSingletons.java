/*
 * Wraps the padded-indicator and icon-box bodies of ComposableLambdaSwitch as composable-lambda
 * entries. The icon box uses the padded entry as its content.
 */
package editor.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PreviewSingletons {
    public static final ComposableLambdaImpl paddedLayoutEntry = new ComposableLambdaImpl(798803697, false, ComposableLambdaSwitch.paddedLayout);
    public static final ComposableLambdaImpl iconBoxEntry = new ComposableLambdaImpl(419621164, false, ComposableLambdaSwitch.iconBox);
}
