/*
 * Function0 that passes one fixed value to the onSelected callback, chosen by variant. Variants 0
 * and 1 pass Boolean.FALSE, variants 2 to 5 pass the save, open, share and exit events, and any
 * other value passes the close event. The callback's return value is dropped and Unit is returned.
 */
package app.editor.ui;

import actions.CloseEvent;
import actions.ExitEvent;
import actions.OpenEvent;
import actions.SaveEvent;
import actions.ShareEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallbackAction implements Function0 {
    public final int variant;
    public final Function1 onSelected;

    public SelectionCallbackAction(int variant, Function1 onSelected) {
        this.variant = variant;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onSelected.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.onSelected.invoke(SaveEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onSelected.invoke(OpenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onSelected.invoke(ShareEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onSelected.invoke(ExitEvent.INSTANCE);
                return Unit.INSTANCE;
            // Negative variants and variants above 5 also land here and send CloseEvent.
            default:
                this.onSelected.invoke(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
