/*
 * Runs firstAction and then secondAction and returns Unit, whatever the selector. If firstAction
 * throws, secondAction does not run.
 */
package editor.compose;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SequentialActions implements Function0 {

    public final int selector;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public SequentialActions(int selector, Function0 firstAction, Function0 secondAction) {
        this.selector = selector;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                // secondAction starts only after firstAction has returned, so their effects happen
                // in that order.
                firstAction.invoke();
                secondAction.invoke();
                return Unit.INSTANCE;
            }
            default: {
                firstAction.invoke();
                secondAction.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
