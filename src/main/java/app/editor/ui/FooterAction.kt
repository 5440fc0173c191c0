package app.editor.ui

import androidx.compose.runtime.Composable
import lists.ListItemButton

/** The footer of the history list: the button that clears it. */
@Composable
fun FooterAction(onClick: () -> Unit) = ListItemButton(onClick = onClick)
