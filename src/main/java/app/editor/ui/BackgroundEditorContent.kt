package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

class BackgroundEditorContent(
    val viewModel: EditorViewModel,
    val onNavigate: Function1<Any?, kotlin.Unit>,
    val onAction: Function1<Any?, kotlin.Unit>,
    val textState: State<*>,
    val settings: app.editor.ui.SettingsState,
    val scrollState: M.M_2,
    val fontState: State<*>,
    val backgroundState: State<*>,
) : Function3<Any?, Any?, Any?, kotlin.Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val boxScope = p1 as A.y_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // boxScope is never compared; the content is skipped only when the flags masked with 0x11
        // equal 16 and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val m = n0.w_2.m
            val modifier = g0.a_2.b(Modifier, A.b0_2(3, 3))

            // The last slot passes viewModel, fontState and backgroundState, in that order, to
            // EditorScaffoldContent kind 0, which casts them to EditorViewModel, State and State.
            R.A1_2.a(
                modifier,
                null,
                c0.b_2.c(-263567784, EditorScreenContent(settings, onNavigate, onAction, textState, viewModel), composer),
                c0.b_2.c(-1920676041, ScaffoldSlotContent(0, scrollState), composer),
                null,
                0,
                m,
                0L,
                null,
                c0.b_2.c(525746766, EditorScaffoldContent(viewModel, fontState, backgroundState, 0), composer),
                composer,
                806882688,
                434,
            )
        }
    }
}
