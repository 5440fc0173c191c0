package app.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Lets content taller than its box scroll vertically. */
fun Modifier.scrollContainer(): Modifier = composed { verticalScroll(rememberScrollState()) }
