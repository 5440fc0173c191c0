package app.editor.screen

import android.net.Uri
import androidx.compose.ui.text.TextLayoutResult

/**
 * Each call returns a new lambda. A caller that needs a stable reference must remember it.
 */
internal fun hueChangeHandler(colorState: HsvColor): (Float) -> Unit = { hue ->
    colorState.setHue(hue)
}

internal fun textLayoutHandler(textState: EditorTextState): (TextLayoutResult) -> Unit = { layoutResult ->
    textState.onTextLayout(layoutResult)
}

// An empty result is ignored
internal fun documentResultHandler(onDocumentPicked: (Uri) -> Unit): (Uri?) -> Unit = { uri ->
    if (uri != null) {
        onDocumentPicked(uri)
    }
}
