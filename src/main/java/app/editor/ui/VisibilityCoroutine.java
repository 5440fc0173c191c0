/*
 * Suspend lambda that, when run, sets the editor state's wasFocused flag to the opposite of the
 * settings' read-only flag: a read-only editor is marked not focused and an editable one focused.
 * It completes without suspending and returns Unit.
 */
package app.editor.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.editor.EditorSettings;

public final class VisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorState editorState;
    public final EditorSettings settings;

    public VisibilityCoroutine(EditorState editorState, EditorSettings settings, Continuation continuation) {
        super(2, continuation);
        this.editorState = editorState;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores value and binds the same state and settings to the new continuation.
        return new VisibilityCoroutine(this.editorState, this.settings, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        VisibilityCoroutine visibilityCoroutine = (VisibilityCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        visibilityCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // true ^ readOnly is boolean negation, so readOnly false gives true and readOnly true
        // gives false.
        this.editorState.setWasFocused(true ^ this.settings.getReadOnly());
        return Unit.INSTANCE;
    }
}
