package editor.format

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ui.HorizontalSpacer
import components.NumberDropdown

@Composable
fun RowScope.LabeledFormItem(
    icon: ImageVector?,
    scope: FormScope,
    label: String,
    expanded: MutableState<Boolean>,
    value: Int,
    dropdownOptions: Iterable<Int>,
    onOptionSelected: (Int) -> Unit
) {
    with(scope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is optional. The 8 spacing is added only with it, so a label without an
            // icon sits flush at the start.
            if (icon != null) {
                IconImage(icon)
                HorizontalSpacer(8)
            }

            TitleText(label)
        }

        // Bordered box showing the current value; tapping it opens the dropdown
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(26.dp)
                .border(0.5.dp, LocalContentColor.current, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .clickable(onClick = remember { { expanded.value = true } }),
            contentAlignment = Alignment.Center
        ) {
            TitleText(value.toString())

            // The dropdown sits inside the value box and opens while expanded is true. The
            // open and dismiss lambdas are remembered without keys, so they keep writing to the
            // state object from the first composition. Callers must keep passing that same
            // MutableState.
            NumberDropdown(
                expanded.value,
                dropdownOptions,
                value,
                onSelect = onOptionSelected,
                onDismiss = remember { { expanded.value = false } }
            )
        }
    }
}
