/*
 * Adapts an EditorActions picker to the three-argument content lambda that AnimatedVisibility
 * expects, building the picker once from the constructor's arguments.
 */
package editor.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * AnimatedVisibility content of AnimatedContentLambda: the number picker of EditorActions selector 0 with the same
 * count, callbacks and items.
 */
public final class AnimatedListContent implements Function3 {

    public final EditorActions picker;

    public AnimatedListContent(int count, Function1 header, Function1 content, Iterable items) {
        this.picker = new EditorActions(count, header, content, items);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The AnimatedVisibilityScope argument is dropped; only the composer and changed flags
        // reach the picker.
        return picker.invoke(composer, changed);
    }
}
