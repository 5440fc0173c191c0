/*
 * Static holder for three ComposableLambdaImpl instances, created once when the class initializes,
 * each wrapping one slot lambda from SlotContentLambda under its own fixed key.
 */
package app.editor.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambdaImpl itemLambda;
    public static final ComposableLambdaImpl elevatedCardLambda;
    public static final ComposableLambdaImpl textButtonLambda;

    static {
        itemLambda = new ComposableLambdaImpl(930509320, false, SlotContentLambda.itemSlot);
        elevatedCardLambda = new ComposableLambdaImpl(-914695482, false, SlotContentLambda.elevatedCardSlot);
        textButtonLambda = new ComposableLambdaImpl(-882868963, false, SlotContentLambda.textButtonSlot);
    }
}
