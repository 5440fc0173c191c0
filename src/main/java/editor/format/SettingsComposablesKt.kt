@file:JvmName("SettingsComposablesKt")

package editor.format

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import editor.style.EditorStyle
import ui.HorizontalSpacer

/**
 * Get default item height
 */
val DefaultHeight = 40.dp

/**
 * Get default padding
 */
val ContentPadding = 16.dp

@Composable
fun FormScope.ItemDivider() {
    HorizontalDivider(
        thickness = 0.6.dp
    )
}

@Composable
fun FormScope.TwoChoiceItem(
    title1: String,
    title2: String,
    icon1: ImageVector? = null,
    icon2: ImageVector? = null,
    onClick1: () -> Unit,
    onClick2: () -> Unit
) {
    // Unlike FormSection, this row sets no background and draws no dividers; it only sets the
    // content color so both halves use onSurface.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
        Row {
            // Each half takes weight 1f inside IconLabelRow, so the two labels split the width
            // equally.
            IconLabelRow(icon = icon1, label = title1, onClick = onClick1)
            IconLabelRow(icon = icon2, label = title2, onClick = onClick2)
        }
    }
}

@Composable
fun FormScope.FormSection(
    enabled: Boolean = true,
    height: Dp = DefaultHeight, // Provide default height value
    arrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Only a non-null onClick makes the row clickable; applied on the inner row before padding, so
    // the padded area reacts to taps but the dividers do not.
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(
        modifier = Modifier.background(
            color = MaterialTheme.colorScheme.background.copy(alpha = 0.16f),
            shape = RectangleShape
        )
    ) {
        // enabled only decides whether the dividers are drawn; it neither disables the click nor
        // dims the content.
        if (enabled)
            ItemDivider()

        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
            // The arrangement parameter is passed as the horizontal arrangement of the row's children.
            Row(
                modifier = modifier
                    .height(height)
                    .padding(horizontal = ContentPadding),
                horizontalArrangement = arrangement,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
        if (enabled)
            ItemDivider()
    }
}

@Composable
fun FormScope.SettingsItem(
    title: String,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    // Arrangement.Start keeps the icon and title together at the left instead of spreading them
    // apart as SpaceBetween would.
    FormSection(
        enabled = enabled,
        arrangement = Arrangement.Start,
        onClick = onClick
    ) {
        icon?.let {
            IconImage(it)
            HorizontalSpacer(8)
        }
        TitleText(title)
    }
}

@Composable
fun FormScope.ActionItem(
    title: String,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    // Passing enabled as false drops both dividers; otherwise the row behaves exactly like a
    // SettingsItem.
    SettingsItem(title = title, enabled =  false, icon = icon, onClick = onClick)
}

@Composable
fun FormScope.IconImage(
    icon: ImageVector,
    modifier: Modifier = Modifier
) {
    // A null contentDescription marks the icon as decorative, so accessibility services read only
    // the neighbouring text.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier.size(20.dp)
    )
}

@Composable
fun FormScope.ContentContainer(
    modifier: Modifier = Modifier,
    divider: @Composable () -> Unit = { ItemDivider() },
    content: @Composable () -> Unit
) {
    // Measures the content first and gives the divider the content's width
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember(content, divider) {
        { constraints ->
            val contentPlaceables = subcompose(0, content).map { it.measure(constraints) }
            // maxOfOrNull gives null when the content emits nothing, so the width falls back to 0
            // and the divider is measured zero wide.
            val width = contentPlaceables.maxOfOrNull { it.width } ?: 0
            // The divider gets a fixed width equal to the widest content child: children 120 and
            // 80 px wide give a 120 px divider, whatever the divider's own preferred width.
            val dividerPlaceables = subcompose(1, divider).map { it.measure(Constraints.fixedWidth(width)) }
            // Heights are stacked: two 40 px children and a 1 px divider give 81 px, with the
            // children at y 0 and 40 and the divider at y 80.
            val height = contentPlaceables.sumOf { it.height } + dividerPlaceables.sumOf { it.height }
            layout(width, height) {
                var y = 0
                contentPlaceables.forEach {
                    it.placeRelative(0, y)
                    y += it.height
                }
                dividerPlaceables.forEach {
                    it.placeRelative(0, y)
                    y += it.height
                }
            }
        }
    }
    // The measure policy is remembered keyed on content and divider, so a new one is built only
    // when either lambda changes.
    SubcomposeLayout(modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
fun FormScope.NumberRangeItem(
    title: String,
    value: Int,
    range: Iterable<Int>,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    onNumberChange: (Int) -> Unit
) {
    // Whether the menu is open is the only state this row owns; it starts closed and survives
    // recomposition at this call site.
    val expanded = remember { mutableStateOf(false) }
    FormSection(
        enabled = enabled
    ) {
        icon?.let {
            IconImage(it)
            HorizontalSpacer(8)
        }
        // Weight 1f gives the title the spare width and pushes the number to the row's end; a long
        // title is cut with an ellipsis.
        TitleText(title, Modifier.weight(1f))
        Box {
            // The number shown is always the value passed in, so it changes only once the caller
            // reacts to onNumberChange.
            TitleText(value.toString(), Modifier.clickable { expanded.value = true })
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                // One menu entry per element of range in iteration order; an empty range opens an
                // empty menu. Choosing closes the menu before reporting the number.
                range.forEach { number ->
                    DropdownMenuItem(
                        text = { Text(number.toString()) },
                        onClick = {
                            expanded.value = false
                            onNumberChange(number)
                        }
                    )
                }
            }
        }
    }

}

@Composable
fun FormScope.ToggleItem(
    title: String,
    checked: Boolean,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    checkable: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    FormSection(
        enabled = enabled
    ) {
        icon?.let {
            IconImage(it)
            HorizontalSpacer(8)
        }
        TitleText(title, Modifier.weight(1f))
        // The switch is controlled: it shows checked as given and only calls onCheckedChange.
        // checkable greys it out and blocks toggling, apart from enabled, which affects only the
        // dividers.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = checkable
        )
    }

}

@Composable
fun FormScope.DescriptionSection(
    text: String,
    enabled: Boolean = true
) {
    FormSection(
        enabled = enabled
    ) {
        TitleText(text)
    }
}

@Composable
fun FormScope.StyleSettingItem(
    currentStyle: EditorStyle,
    enabled: Boolean = true,
    onStyleChange: (EditorStyle) -> Unit
) {
    // This row is 52dp tall instead of DefaultHeight.
    FormSection(
        enabled = enabled,
        height = 52.dp
    ) {
        // One unlabeled radio button per EditorStyle entry in declaration order; the one equal to
        // currentStyle is selected, and clicking any button, even the selected one, reports its
        // style.
        EditorStyle.entries.forEach { style ->
            RadioButton(
                selected = style == currentStyle,
                onClick = { onStyleChange(style) }
            )
        }
    }
}

@Composable
fun FormScope.TitleText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // softWrap false with maxLines 1 keeps each title on one line, ending in an ellipsis when it
    // overflows the width it is given.
    Text(
        text = text,
        modifier = modifier,
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}

@Composable
fun RowScope.IconLabelRow(
    icon: ImageVector?,
    label: String,
    onClick: () -> Unit
) {
    // weight needs this function's RowScope receiver; clickable comes before padding, so the
    // padded area also takes taps.
    Row(
        modifier = Modifier
            .height(DefaultHeight)
            .weight(1f)
            .clickable(onClick = onClick)
            .padding(horizontal = ContentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let {
            // IconImage and TitleText are called with FormScope as their receiver because this
            // function's own receiver is RowScope.
            FormScope.IconImage(it)
            HorizontalSpacer(8)
        }
        FormScope.TitleText(label)
    }
}
