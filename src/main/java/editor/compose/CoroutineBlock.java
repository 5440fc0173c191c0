/*
 * Wraps a one-argument callback as a Kotlin suspend lambda that, when run, passes the captured int
 * to the callback and finishes without suspending. create copies the captured fields into a fresh
 * instance bound to the given continuation, and invoke runs that copy at once.
 */
package editor.compose;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class CoroutineBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 block;
    public final int value;

    public CoroutineBlock(Function1 block, int value, Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.block = block;
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new CoroutineBlock(block, value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final CoroutineBlock coroutine = (CoroutineBlock) create((CoroutineScope) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        // invokeSuspend always returns Unit, so its result is not checked before Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the callback can run.
        kotlin.ResultKt.throwOnFailure(result);
        block.invoke(new Integer(value));
        return Unit.INSTANCE;
    }
}
