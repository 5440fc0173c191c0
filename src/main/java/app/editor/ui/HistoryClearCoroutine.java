/*
 * Suspend lambda that, when run, launches a LoadHistoryJob for its HistoryViewModel on the view
 * model's scope using the IO dispatcher. invokeSuspend does not wait for that job and returns Unit
 * at once, because the launched coroutine runs on its own.
 */
package app.editor.ui;

import app.editor.actions.LoadHistoryJob;
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HistoryClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewModel viewModel;

    public HistoryClearCoroutine(HistoryViewModel historyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = historyViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores value and binds the same view model to the new continuation.
        return new HistoryClearCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        HistoryClearCoroutine historyClearCoroutine = (HistoryClearCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs synchronously here and its result is discarded. invoke returns Unit
        // either way.
        historyClearCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries an exception, throwOnFailure rethrows it before any work
        // starts.
        ResultKt.throwOnFailure(result);
        HistoryViewModel historyViewModel = this.viewModel;
        // getClass throws NullPointerException on a null view model, before anything is launched.
        historyViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadHistoryJob(historyViewModel, null));
        return Unit.INSTANCE;
    }
}
