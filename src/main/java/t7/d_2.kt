package t7

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/** String resources for callers that pass the composer themselves (stringResource). */
object d_2 {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun b0(composer: Composer, id: Int): String = (composer.consume(LocalContext) as Context).resources.getString(id)
}
