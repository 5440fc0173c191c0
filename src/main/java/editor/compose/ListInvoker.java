package editor.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Replays the captured arguments in constructor order. Only changedBits is altered.
 */
public final class ListInvoker implements Function2 {

    public final boolean enabled;
    public final Iterable items;
    public final int selector;
    public final long timeout;
    public final androidx.compose.ui.window.PopupProperties state;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final int changedBits;
    public final int defaultBits;

    public ListInvoker(boolean enabled, Iterable items, int selector, long timeout, androidx.compose.ui.window.PopupProperties state, Function1 onChange, Function0 onDismiss, int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.items = items;
        this.selector = selector;
        this.timeout = timeout;
        this.state = state;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object res) {
        ((Integer) res).intValue();
        // Bit 0 is added to the captured changedBits, so 6 becomes 7. defaultBits pass unchanged.
        final int invokeCount = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        components.NumberDropdownKt.NumberDropdown(enabled, items, selector, timeout, state, onChange, onDismiss, (Composer) composer, invokeCount, defaultBits);
        return Unit.INSTANCE;
    }
}
