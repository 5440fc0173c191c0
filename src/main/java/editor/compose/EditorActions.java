package editor.compose;

import app.editor.screen.EditorCallbacks;
import app.editor.ui.TextActionHandler;

import editor.format.SettingsComposablesKt;
import editor.format.FormScope;

import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.res.StringResources_androidKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Modifier;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n0.d0_2;
import n0.w_2;

import t0.F_2;

import kotlin.Unit;

import H7.x_2;

/**
 * Two bodies share this class. The first constructor sets selector 0, and the second sets selector
 * 1. The fields state, callback and items hold different types per selector, and each case casts
 * them itself.
 */
public final class EditorActions implements Function2 {

    public final int selector;
    public final int count;
    public final Object state;
    public final kotlin.Function callback;
    public final Object items;
    /**
     * Selector 0: state and callback are single-argument functions, and items is the list data.
     */
    public EditorActions(int count, Function1 state, Function1 callback, Iterable items) {
        selector = 0;
        this.count = count;
        this.state = state;
        this.callback = callback;
        this.items = items;
    }

    /**
     * Selector 1: state is the view model, callback takes no argument, and items holds the text
     * shown in the first description.
     */
    public EditorActions(EditorViewModel editorViewModel, kotlin.jvm.functions.Function0 callback, String text, int count) {
        selector = 1;
        state = editorViewModel;
        this.callback = callback;
        items = text;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        final Unit unit = Unit.INSTANCE;
        final Object itemsArg = items;
        final Object empty = Composer.Companion.getEmpty();
        final kotlin.Function action = callback;
        final Object target = state;
        switch (selector) {
            case 0: {
                final Composer composer2 = (Composer) composer;
                if ((((Number) n).intValue() & 3) == 2) {
                    final Composer loader = composer2;
                    if (loader.getSkipping()) {
                        loader.skipToGroupEnd();
                        return unit;
                    }
                }
                final ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                final Composer loader2 = composer2;
                // Color and text style both read the same composition local, taking fields a and o
                // respectively.
                final long color = ComposeBridges.primary((ColorScheme) loader2.consume(colorSchemeLocal));
                final TextStyle textStyle = ComposeBridges.textStyle(ComposeBridges.onBackground((ColorScheme) loader2.consume(colorSchemeLocal)));
                final Modifier modifier = ComposeBridges.width(Modifier.Companion, 65);
                // Every loader.T(key) here is paired with loader.q(false) after the remembered
                // value is read. The keys are fixed literals, so keep each pair together.
                loader2.startReplaceGroup(51766378);
                final Function1 onState = (Function1) target;
                final boolean g = loader2.changed(onState);
                final Function1 onAction = (Function1) action;
                final boolean changed = g | loader2.changed(onAction);
                // A slot equal to U.m_2.a counts as empty, so the first pass always builds the
                // callback.
                Object remembered = loader2.rememberedValue();
                // Recreate the callback only when its inputs changed
                if (changed || remembered == empty) {
                    // EditorCallbacks receives onState, the fixed 1 and onAction, in that order.
                    remembered = new EditorCallbacks(onState, 1, onAction);
                    loader2.updateRememberedValue(remembered);
                }
                final Function1 callbacks = (Function1) remembered;
                loader2.endReplaceGroup();
                // count from the constructor reaches the list call unchanged.
                L6.a_2.i(modifier, null, count, callbacks, color, (Iterable) itemsArg, textStyle, loader2, 6, 2);
                return unit;
            }
            default: {
                final Composer composer2 = (Composer) composer;
                if ((((Number) n).intValue() & 3) == 2) {
                    final Composer loader3 = composer2;
                    if (loader3.getSkipping()) {
                        loader3.skipToGroupEnd();
                        return unit;
                    }
                }
                final FormScope scope = FormScope.INSTANCE;
                final String shareLabel = t7.d_2.b0(composer2, 2131623984);
                // Icons are built once and cached
                t0.e_2 shareIcon = A6.g_2.c;
                // Path coordinates lie inside the 24 by 24 viewport declared by the builder.
                if (shareIcon == null) {
                    final t0.d_2 builder = new t0.d_2("Rounded.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    final int fillType = F_2.a;
                    final d0_2 brush = new d0_2(w_2.b);
                    final x_2 path = new x_2(6, false);
                    path.p(18.0f, 16.08f);
                    path.i(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                    path.n(8.91f, 12.7f);
                    path.i(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                    path.t(-0.04f, -0.47f, -0.09f, -0.7f);
                    path.o(7.05f, -4.11f);
                    path.i(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                    path.i(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                    path.t(-1.34f, -3.0f, -3.0f, -3.0f);
                    path.t(-3.0f, 1.34f, -3.0f, 3.0f);
                    path.i(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                    path.n(8.04f, 9.81f);
                    path.h(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                    path.i(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                    path.t(1.34f, 3.0f, 3.0f, 3.0f);
                    path.i(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                    path.o(7.12f, 4.16f);
                    path.i(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                    path.i(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                    path.t(2.92f, -1.31f, 2.92f, -2.92f);
                    path.t(-1.31f, -2.92f, -2.92f, -2.92f);
                    path.g();
                    // The path is added with the solid brush built just above.
                    t0.d_2.a(builder, path.w, brush, 2);
                    shareIcon = builder.b();
                    A6.g_2.c = shareIcon;
                }
                final String copyLabel = t7.d_2.b0(composer2, 2131623979);
                t0.e_2 copyIcon = A6.g_2.b;
                if (copyIcon == null) {
                    final t0.d_2 builder2 = new t0.d_2("Rounded.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    final int fillType2 = F_2.a;
                    final d0_2 brush2 = new d0_2(w_2.b);
                    final x_2 path2 = new x_2(6, false);
                    path2.p(15.0f, 20.0f);
                    path2.l(5.0f);
                    path2.x(7.0f);
                    path2.i(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path2.m(0.0f);
                    path2.h(3.45f, 6.0f, 3.0f, 6.45f, 3.0f, 7.0f);
                    path2.y(13.0f);
                    path2.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path2.m(10.0f);
                    path2.i(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path2.y(0.0f);
                    path2.h(16.0f, 20.45f, 15.55f, 20.0f, 15.0f, 20.0f);
                    path2.g();
                    path2.p(20.0f, 16.0f);
                    path2.x(4.0f);
                    path2.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path2.l(9.0f);
                    path2.h(7.9f, 2.0f, 7.0f, 2.9f, 7.0f, 4.0f);
                    path2.y(12.0f);
                    path2.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path2.m(9.0f);
                    path2.h(19.1f, 18.0f, 20.0f, 17.1f, 20.0f, 16.0f);
                    path2.g();
                    path2.p(18.0f, 16.0f);
                    path2.l(9.0f);
                    path2.x(4.0f);
                    path2.m(9.0f);
                    path2.x(16.0f);
                    path2.g();
                    t0.d_2.a(builder2, path2.w, brush2, 2);
                    // The chained assignment stores the built icon in the static cache and in the
                    // local in one step.
                    copyIcon = A6.g_2.b = builder2.b();
                }
                final Composer loader4 = composer2;
                loader4.startReplaceGroup(-1749467474);
                final EditorViewModel model = (EditorViewModel) target;
                // The model is compared through loader4.i while onDone goes through g. The two
                // results are OR'ed, so a change in either rebuilds the handler.
                final boolean modelChanged = loader4.changedInstance(model);
                final kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) action;
                final boolean shareChanged = modelChanged | loader4.changed(onDone);
                Object shareRemembered = loader4.rememberedValue();
                if (shareChanged || shareRemembered == empty) {
                    // The trailing 0 selects the share handler and 1 selects the copy handler.
                    // Both wrap the same model and onDone.
                    shareRemembered = new TextActionHandler(model, onDone, 0);
                    loader4.updateRememberedValue(shareRemembered);
                }
                final kotlin.jvm.functions.Function0 shareHandler = (kotlin.jvm.functions.Function0) shareRemembered;
                loader4.endReplaceGroup();
                loader4.startReplaceGroup(-1749459336);
                // The model key is read again for the second remembered slot instead of reusing
                // modelChanged.
                final boolean copyChanged = loader4.changedInstance(model) | loader4.changed(onDone);
                Object copyRemembered = loader4.rememberedValue();
                if (copyChanged || copyRemembered == empty) {
                    copyRemembered = new TextActionHandler(model, onDone, 1);
                    loader4.updateRememberedValue(copyRemembered);
                }
                final kotlin.jvm.functions.Function0 copyHandler = (kotlin.jvm.functions.Function0) copyRemembered;
                loader4.endReplaceGroup();
                // Share and copy are passed in matching order: labels, then icons, then handlers.
                SettingsComposablesKt.TwoChoiceItem(scope, shareLabel, copyLabel, shareIcon.a, copyIcon.a, shareHandler, copyHandler, loader4, 6, 0);
                // In this selector, items holds the text. It fills the single format argument of
                // the first description.
                final Object[] formatArgs = {(String) itemsArg};
                final ProvidableCompositionLocal configurationLocal = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                // The configuration local is read, and its value dropped, before each context
                // lookup.
                loader4.consume(configurationLocal);
                final ProvidableCompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
                SettingsComposablesKt.DescriptionSection(scope, ((Context) loader4.consume(contextLocal)).getResources().getString(2131624019, Arrays.copyOf(formatArgs, 1)), false, loader4, 390, 0);
                // count is boxed as the only format argument of the second description.
                final Object[] formatArgs2 = {count};
                loader4.consume(configurationLocal);
                SettingsComposablesKt.DescriptionSection(scope, ((Context) loader4.consume(contextLocal)).getResources().getString(2131624189, Arrays.copyOf(formatArgs2, 1)), false, loader4, 390, 0);
                return unit;
            }
        }
    }
}
