/*
 * Asks a yes/no question in a material3 AlertDialog whose buttons use the platform's own OK and
 * Cancel strings, so they follow the device language.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * A yes/no question: [title] and [text] on [containerColor] (a packed Color value); the answer goes to [onAction]
 * (true for OK, false for cancel), then the dialog asks to close through [onDismissRequest].
 */
@Composable
fun ActionDialog(
    onDismissRequest: () -> Unit,
    containerColor: Long = AlertDialogDefaults.containerColor.value.toLong(),
    title: String,
    text: String,
    onAction: (Boolean) -> Unit,
) {
    // Each button reports its answer before asking to close, so onAction runs while the dialog is
    // still shown. A tap outside the dialog or a back press calls only onDismissRequest, and
    // onAction does not run.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onAction(true); onDismissRequest() }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = { onAction(false); onDismissRequest() }) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(title) },
        text = { Text(text) },
        containerColor = Color(containerColor.toULong()),
    )
}
