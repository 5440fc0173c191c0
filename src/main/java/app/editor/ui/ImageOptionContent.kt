/*
 * Picks what to draw from kind and casts state to the type that branch needs: a composable lambda
 * with a LazyItemScope receiver, a Boolean State, or an AssetImage. scope is read only by kind 0.
 */
package app.editor.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.beldator.txteditor.R
import com.beldator.txteditor.settings.domain.model.ImageModel.AssetImage

// kind 0 runs an item's content, kind 1 shows a button label, any other kind shows an asset image
@Composable
fun ImageOptionContent(kind: Int, scope: Any, state: Any) {

    when (kind) {
        0 -> {
            // The lambda runs with scope as its receiver, so the caller must pass a LazyItemScope.
            @Suppress("UNCHECKED_CAST")
            val content = state as @Composable LazyItemScope.() -> Unit
            (scope as LazyItemScope).content()
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val selected = state as State<Boolean>
            // Reading selected.value during composition makes the label recompose when the state
            // flips: true shows the hide text and false the show text.
            val text = if (selected.value) stringResource(R.string.options_hide) else stringResource(R.string.options_show)

            Text(text = text)
        }
        else -> {
            val image = state as AssetImage
            // Prefixing the path with the Android asset file URI lets Coil load the image from the
            // app's bundled assets.
            AsyncImage(
                model = "file:///android_asset/" + image.path,
                contentDescription = "Image option",
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
