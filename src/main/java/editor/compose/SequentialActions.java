package editor.compose;

import J6.a_2;

import w6.A_2;

public final class SequentialActions implements a_2 {

    public final int selector;
    public final a_2 firstAction;
    public final a_2 secondAction;
    public SequentialActions(int selector, a_2 firstAction, a_2 secondAction) {
        this.selector = selector;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke() {
        // Both branches behave the same: firstAction runs, then secondAction. If the first throws,
        // the second is skipped.
        switch (selector) {
            case 0: {
                firstAction.invoke();
                secondAction.invoke();
                return A_2.a;
            }
            default: {
                firstAction.invoke();
                secondAction.invoke();
                return A_2.a;
            }
        }
    }
}
