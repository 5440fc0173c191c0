/*
 * Builds callbacks that write incoming values into state holders: a hue into HsvColor's hue value,
 * a layout result into EditorState, and a picked document URI passed on.
 */
package app.editor.screen

import android.net.Uri
import androidx.compose.ui.text.TextLayoutResult
import app.editor.ui.EditorState

internal fun hueChangeHandler(colorState: HsvColor): (Float) -> Unit = { hue ->
    colorState.hue.floatValue = hue
}

internal fun textLayoutHandler(textState: EditorState): (TextLayoutResult) -> Unit = { layoutResult ->
    textState.textLayoutResult = layoutResult
}

// An empty result is ignored
internal fun documentResultHandler(onDocumentPicked: (Uri) -> Unit): (Uri?) -> Unit = { uri ->
    if (uri != null) {
        onDocumentPicked(uri)
    }
}
