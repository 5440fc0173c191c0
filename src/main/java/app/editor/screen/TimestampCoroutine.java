package app.editor.screen;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.geometry.Offset;

import kotlin.ResultKt;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputScope;

/**
 * Each invoke builds a fresh instance around the given continuation, so block and scope are
 * shared but position belongs to one call.
 */
public final class TimestampCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function2 block;
    public final PointerInputScope scope;
    public long position;

    public TimestampCoroutine(Continuation completion, Function2 block, PointerInputScope scope) {
        super(3, completion);
        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // The Offset's packed long is kept as position and rebuilt into an Offset when block
        // runs.
        long packedValue = ((Offset) o2).getPackedValue();
        TimestampCoroutine coroutine = new TimestampCoroutine((Continuation) o3, block, scope);
        coroutine.position = packedValue;
        // Runs to completion inside invoke and returns Unit.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before block runs.
        ResultKt.throwOnFailure(result);
        block.invoke(scope, OffsetBoxing.boxOffset(position));
        return Unit.INSTANCE;
    }
}
