/*
 * Suspend lambda that sets the captured MutableState to Boolean.TRUE when run, without suspending.
 * Running it again leaves the value true. Compose readers of that state see the new value once it
 * is written.
 */
package app.editor.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VisibleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visibleState;

    public VisibleStateCoroutine(MutableState visibleState, Continuation continuation) {
        super(2, continuation);
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create wraps the same state object in a new instance, so every copy writes to the one
        // shared MutableState.
        return new VisibleStateCoroutine(this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        VisibleStateCoroutine visibleStateCoroutine = (VisibleStateCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously inside invoke, which returns Unit whatever invokeSuspend
        // returns.
        visibleStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
