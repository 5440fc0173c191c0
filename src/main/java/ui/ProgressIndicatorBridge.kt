/*
 * Turns Java-friendly primitives into Compose types before calling material3's indeterminate
 * indicator. Colours travel as Long and become Color through toULong, which keeps all 64 bits of
 * the packed value. The theme-based defaults are read at call time and packed the same way. The
 * stroke width is a plain float taken as dp, and the cap is chosen by a small integer code.
 */
@file:JvmName("ProgressIndicatorBridge")

package ui

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * material3's indeterminate CircularProgressIndicator under a name Java can call: colours are packed Color values,
 * [strokeWidth] is in dp, [strokeCap] 0 butt, 1 round, 2 square (any other value: the library's default).
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = -1,
) = androidx.compose.material3.CircularProgressIndicator(
    modifier,
    Color(color.toULong()),
    strokeWidth.dp,
    Color(trackColor.toULong()),
    when (strokeCap) {
        // Only 0, 1 and 2 pick a cap. The default of -1, or any other number, falls through to the
        // library's indeterminate stroke cap.
        0 -> StrokeCap.Butt
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
    },
)
