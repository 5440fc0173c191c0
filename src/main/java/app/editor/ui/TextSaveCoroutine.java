/*
 * Suspend lambda that hands a shared text to the EditorViewModel when run. A null text does
 * nothing. Otherwise the view model's auto-save setting decides the path: the text is emitted as a
 * pending save-and-open event, or passed straight to receiveSharedText. The body runs to
 * completion without suspending.
 */
package app.editor.ui;

import app.editor.actions.SaveAndOpenSharedText;
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TextSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final EditorViewModel viewModel;

    public TextSaveCoroutine(Continuation continuation, EditorViewModel editorViewModel, String text) {
        super(2, continuation);
        this.text = text;
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create call makes a fresh instance holding the same view model and text, bound to
        // the new continuation. The value argument is ignored.
        return new TextSaveCoroutine(continuation, this.viewModel, this.text);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TextSaveCoroutine textSaveCoroutine = (TextSaveCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        textSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String text = this.text;
        if (text != null) {
            EditorViewModel editorViewModel = this.viewModel;
            // getClass throws NullPointerException on a null view model, before either path runs.
            editorViewModel.getClass();
            // With auto-save on, the text goes through pendingEvents as a save-and-open action.
            // Otherwise the view model receives it directly.
            if (editorViewModel.getAutoSaveEnabled()) {
                // tryEmit does not suspend, and its return value is not checked here.
                editorViewModel.getPendingEvents().tryEmit(new SaveAndOpenSharedText(text));
            } else {
                editorViewModel.receiveSharedText(text);
            }
        }
        return Unit.INSTANCE;
    }
}
