package app.editor.screen;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

import functions.Function2;
import functions.Function3;

import geometry.Offset;

import core.ResultKt;

import core.Unit;

import drawing.DrawScope;

/**
 * Each invoke builds a fresh instance around the given continuation, so block and dataStore are
 * shared but timestamp belongs to one call.
 */
public final class TimestampCoroutine extends ContinuationImpl implements Function3 {
    public final Function2 block;
    public final DrawScope dataStore;
    public long timestamp;

    public TimestampCoroutine(Continuation receiver, Function2 block, DrawScope dataStore) {
        super(3, receiver);
        this.block = block;
        this.dataStore = dataStore;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // The Offset's packed long is kept as timestamp and rebuilt into an Offset when block
        // runs.
        long packedValue = ((Offset) o2).packedValue;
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
        block.invoke(dataStore, new Offset(timestamp));
        return Unit.INSTANCE;
    }
}
