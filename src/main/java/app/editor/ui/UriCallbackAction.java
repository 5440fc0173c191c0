/*
 * Function0 that first hands the captured Uri to onUriSelected and then runs onComplete, in that
 * order. If the first callback throws, onComplete does not run.
 */
package app.editor.ui;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UriCallbackAction implements Function0 {
    public final Function1 onUriSelected;
    public final Uri uri;
    public final Function0 onComplete;

    public UriCallbackAction(Function1 onUriSelected, Uri uri, Function0 onComplete) {
        this.onUriSelected = onUriSelected;
        this.uri = uri;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        this.onUriSelected.invoke(this.uri);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
