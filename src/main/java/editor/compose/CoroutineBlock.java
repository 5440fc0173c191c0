package editor.compose;

import A6.d_2;

import C6.j;

import J6.c_2;
import J6.e_2;

import V6.x_2;

import w6.A_2;

public final class CoroutineBlock extends j implements e_2 {

    public final c_2 block;
    public final int value;

    public CoroutineBlock(c_2 block, int value, d_2 completion) {
        // Arity 2 matches the two-argument invoke below.
        super(2, completion);
        this.block = block;
        this.value = value;
    }

    @Override
    public final d_2 create(Object obj, d_2 completion) {
        // Builds a fresh instance per run, carrying block and value along with the new completion.
        return new CoroutineBlock(block, value, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final CoroutineBlock lambda = (CoroutineBlock) create((x_2) obj, (d_2) obj2);
        final A_2 unit = A_2.a;
        // The result of invokeSuspend is discarded; invoke always returns unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.a_2.e(obj);
        // The captured value is boxed anew on each run before being handed to block.
        final Integer res = new Integer(value);
        block.invoke(res);
        return A_2.a;
    }
}
