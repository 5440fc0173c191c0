/*
 * Calls again one of three text composables on a captured TextElements receiver, with the same
 * label and modifier: Title, Subtitle or Body, picked by selector. Each branch passes the captured
 * changed bits, with bit 0 set and updated, plus the captured default bits, and ignores the
 * changed value supplied to invoke.
 */
package editor.compose;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ParameterizedInvoker implements Function2 {

    /**
     * 0 calls Title, 1 calls Subtitle, and any other value calls Body.
     */
    public final int selector;
    public final TextElements target;
    public final String label;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;
    
    /**
     * selector comes last in the parameter list, after the two bit masks.
     */
    public ParameterizedInvoker(TextElements target, String label, Modifier modifier, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.target = target;
        this.label = label;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (selector) {
            case 0: {
                // Bit 0 is set on the captured changedBits before updateChangedFlags, so 4 becomes 5.
                // defaultBits pass through unchanged.
                final int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                target.Title(label, modifier, (Composer) composer, changedFlags, defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                final int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                target.Subtitle(label, modifier, (Composer) composer, changedFlags, defaultBits);
                return Unit.INSTANCE;
            }
            // Every selector other than 0 and 1 reaches this branch, so out-of-range values render
            // Body.
            default: {
                final int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                target.Body(label, modifier, (Composer) composer, changedFlags, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
