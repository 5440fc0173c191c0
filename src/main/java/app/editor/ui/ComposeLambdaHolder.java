package app.editor.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared composable lambdas, created once when this class loads.
 */
public abstract class ComposeLambdaHolder {
    public static final ComposableLambdaImpl firstLambda;
    public static final ComposableLambdaImpl secondLambda;
    public static final ComposableLambdaImpl thirdLambda;

    static {
        SlotContentLambda itemSlot = SlotContentLambda.itemSlot;
        // Each key must stay fixed and distinct so Compose matches the same group on every
        // composition.
        firstLambda = new ComposableLambdaImpl(930509320, false, itemSlot);
        SlotContentLambda elevatedCardSlot = SlotContentLambda.elevatedCardSlot;
        secondLambda = new ComposableLambdaImpl(-914695482, false, elevatedCardSlot);
        SlotContentLambda textButtonSlot = SlotContentLambda.textButtonSlot;
        thirdLambda = new ComposableLambdaImpl(-882868963, false, textButtonSlot);
    }
}
