package R

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.asComposable
import ui.runOn

/** material3 Scaffold for callers that pass the composer themselves (its JVM name is mangled). */
object A1_2 {
    /** Runs Scaffold on [composer]; [default] marks the arguments that take their defaults (the button stays at the end). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        fabPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        fun slot(lambda: Any?): @Composable () -> Unit = lambda as (@Composable () -> Unit)? ?: {}
        val body: @Composable () -> Unit = {
            val container = if ((default and 64) != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = slot(topBar),
                bottomBar = slot(bottomBar),
                snackbarHost = slot(snackbarHost),
                floatingActionButton = slot(floatingActionButton),
                floatingActionButtonPosition = FabPosition.End,
                containerColor = container,
                contentColor = if ((default and 128) != 0) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if ((default and 256) != 0) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
                content = content.asComposable(),
            )
        }
        runOn(composer, body = body)
    }
}
