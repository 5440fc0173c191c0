/*
 * Builds the editor screen as a Compose content block: it wraps Scaffold in IME padding with a
 * transparent container colour. It hands three composableLambda slots EditorScreenContent,
 * TitleBarLambda built from scrollState, and EditorScaffoldContent of kind 0, which draws the
 * editable text from the view model and the font and background states.
 */
package app.editor.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.editor.screen.FileActions
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel
import ui.Scaffold

class BackgroundEditorContent(
    val viewModel: EditorViewModel,
    val onNavigate: Function1<Any?, kotlin.Unit>,
    val onAction: Function1<Any?, kotlin.Unit>,
    val textState: State<*>,
    val settings: FileActions,
    val scrollState: SnackbarHostState,
    val fontState: State<*>,
    val backgroundState: State<*>,
) : Function3<Any?, Any?, Any?, kotlin.Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val boxScope = p1 as BoxScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // For example, changed = 16 gives 16 and 0x11 = 16, so the Scaffold is skipped only when
        // composer.skipping is true; changed = 17 gives 17, so the body always runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val transparent = Color.Transparent.value.toLong()
            val modifier = Modifier.imePadding()

            Scaffold(
                modifier,
                null,
                composableLambda(composer, -263567784, true, EditorScreenContent(settings, onNavigate, onAction, textState, viewModel)),
                composableLambda(composer, -1920676041, true, TitleBarLambda(0, scrollState)),
                null,
                0,
                transparent,
                0L,
                null,
                composableLambda(composer, 525746766, true, EditorScaffoldContent(viewModel, fontState, backgroundState, 0)),
                composer,
                806882688,
                434,
            )
        }
    }
}
