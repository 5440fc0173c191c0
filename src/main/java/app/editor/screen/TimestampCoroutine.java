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
 * Each invoke builds a fresh instance around the given continuation, so block and dataStore are
 * shared but timestamp belongs to one call.
 */
public final class TimestampCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function2 block;
    public final PointerInputScope dataStore;
    public long timestamp;

    public TimestampCoroutine(Continuation receiver, Function2 block, PointerInputScope dataStore) {
        super(3, receiver);
        this.block = block;
        this.dataStore = dataStore;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // The Offset's packed long is kept as timestamp and rebuilt into an Offset when block
        // runs.
        long packedValue = ((Offset) o2).getPackedValue();
        TimestampCoroutine coroutine = new TimestampCoroutine((Continuation) o3, block, dataStore);
        coroutine.timestamp = packedValue;
        // Runs to completion inside invoke and returns Unit.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before block runs.
        ResultKt.throwOnFailure(result);
        block.invoke(dataStore, OffsetBoxing.boxOffset(timestamp));
        return Unit.INSTANCE;
    }
}
