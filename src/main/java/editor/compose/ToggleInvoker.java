package editor.compose;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ToggleInvoker implements Function2 {

    public final boolean enabled;
    public final int changedBits;

    public ToggleInvoker(int changedBits, boolean enabled) {
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is set on the captured changedBits, so 0 becomes 1. The passed-in value is only
        // unboxed.
        final int invokeCount = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        androidx.compose.material3.ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(enabled, null, (Composer) composer, invokeCount, 2);
        return Unit.INSTANCE;
    }
}
