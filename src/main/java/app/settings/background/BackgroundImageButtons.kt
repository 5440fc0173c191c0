package app.settings.background

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beldator.txteditor.R

/** Fixed contents of the background-image screen's buttons. */
object BackgroundImageButtons {
    /** The icon of a delete button. */
    val deleteButtonContent: @Composable () -> Unit = { Icon(Icons.Rounded.Close, stringResource(R.string.delete)) }

    /** The label of the button that removes the chosen image. */
    val titleContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.remove_image)) }
}
