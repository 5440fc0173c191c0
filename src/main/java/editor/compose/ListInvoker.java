/*
 * Calls NumberDropdown again with the arguments captured at creation, so a restart can repeat the
 * call with the same values. The changed value handed to invoke is read and dropped. The captured
 * changedBits are used instead, with bit 0 forced on and then passed through updateChangedFlags.
 */
package editor.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ListInvoker implements Function2 {

    public final boolean expanded;
    public final Iterable options;
    public final int value;
    public final long offset;
    public final androidx.compose.ui.window.PopupProperties properties;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedBits;
    public final int defaultBits;

    public ListInvoker(boolean expanded, Iterable options, int value, long offset, androidx.compose.ui.window.PopupProperties properties, Function1 onSelect, Function0 onDismiss, int changedBits, int defaultBits) {
        this.expanded = expanded;
        this.options = options;
        this.value = value;
        this.offset = offset;
        this.properties = properties;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is set before the update, so captured bits of 6 become 7, and bits that already
        // have it, such as 5, stay the same.
        final int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // defaultBits pass through unchanged, so a parameter left at its default on the first call
        // stays defaulted on each restart.
        components.NumberDropdownKt.NumberDropdown(expanded, options, value, offset, properties, onSelect, onDismiss, (Composer) composer, changedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
