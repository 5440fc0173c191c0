/*
 * Calls the Material3 exposed-dropdown TrailingIcon again with the captured expanded flag, and
 * passes the captured changed bits with bit 0 set through updateChangedFlags.
 */
package editor.compose;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ToggleInvoker implements Function2 {

    public final boolean expanded;
    public final int changedBits;

    public ToggleInvoker(int changedBits, boolean expanded) {
        this.expanded = expanded;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The changed value given to invoke is not used, and only the captured bits feed the
        // update.
        final int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        androidx.compose.material3.ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(expanded, null, (Composer) composer, changedFlags, 2);
        return Unit.INSTANCE;
    }
}
