/*
 * Lets callers that pass the Composer and changed flags themselves run Spacer and material3's
 * Scaffold. Each call is wrapped in a composable lambda that runOn executes, and Scaffold's
 * default bitmask chooses, argument by argument, between the passed value and the library default.
 */
package ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Compose's own changed-flags update for a restarted call (internal in the runtime). */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 306783378
    val highBits = flags and 613566756
    // Keeps the bits of the third mask and the bits of the first mask, copies the bits of the
    // second mask one place down, and keeps a second-mask bit in place only where the first-mask
    // bit just below it is set.
    return flags and -920350135 or (lowBits or (highBits shr 1)) or (lowBits shl 1 and highBits)
}

/** Runs [androidx.compose.foundation.layout.Spacer] on [composer]. */
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) =
    runOn(composer, changed) { androidx.compose.foundation.layout.Spacer(modifier) }

/**
 * Runs material3's [androidx.compose.material3.Scaffold] on [composer] with the arguments of its compiled form; a set bit i of [default] gives
 * argument i its default value. The slots are composable lambdas taking (Composer, Int), [content] also the padding.
 */
fun Scaffold(
    modifier: Modifier,
    topBar: Any?,
    bottomBar: Any?,
    snackbarHost: Any?,
    floatingActionButton: Any?,
    floatingActionButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: WindowInsets?,
    content: Any,
    composer: Composer,
    changed: Int,
    default: Int,
) = runOn(composer, changed) {
    fun isDefault(i: Int) = default and (1 shl i) != 0
    // A slot is empty when its default bit is set or no lambda was passed; otherwise the lambda is
    // invoked on the current composer with changed flags 0.
    fun slot(i: Int, f: Any?): @Composable () -> Unit =
        if (isDefault(i) || f == null) ({}) else ({ f.asComposable<(Composer, Int) -> Unit>()(currentComposer, 0) })
    // When bit 6 is set, the theme background is used, and it also yields the default content
    // colour through contentColorFor.
    val background = if (isDefault(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
    // floatingActionButtonPosition indexes Start, Center, End and EndOverlay: 1 gives Center, the
    // default index 2 gives End, and any index outside 0..3 falls back to End.
    androidx.compose.material3.Scaffold(
        if (isDefault(0)) Modifier else modifier,
        slot(1, topBar),
        slot(2, bottomBar),
        slot(3, snackbarHost),
        slot(4, floatingActionButton),
        listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)
            .getOrElse(if (isDefault(5)) 2 else floatingActionButtonPosition) { FabPosition.End },
        background,
        if (isDefault(7)) contentColorFor(background) else Color(contentColor.toULong()),
        if (isDefault(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
    ) { padding -> content.asComposable<(Any?, Composer, Int) -> Unit>()(padding, currentComposer, 0) }
}
