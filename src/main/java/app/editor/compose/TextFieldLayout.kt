/*
 * Measures and sizes the editor's text field. defaultTextSize measures ten capital letters per
 * line, so a field can be sized before it holds any text. heightInLines and textMinSize turn those
 * sample sizes into height bounds and a minimum box. TextMeasurePolicy lays out the field's text
 * in the current style, stores each changed layout in EditorState, reports it to onTextLayout and
 * exports both baselines. EditorLayout stacks its children at one corner, and transformText
 * applies a visual transformation.
 */
package app.editor.compose

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.editor.ui.EditorState
import kotlin.math.ceil
import kotlin.math.roundToInt

/** Ten capital letters: the text a field is sized by before it has any. */
private val DefaultText = "H".repeat(10)

/** Size of [lines] lines of [DefaultText] in [style]. */
@Composable
private fun defaultTextSize(style: TextStyle, lines: Int): IntSize {
    // The measurer survives recomposition. The measured size is keyed on measurer, style and line
    // count, so it is measured again only when one of them changes.
    val measurer = rememberTextMeasurer()
    return remember(measurer, style, lines) {
        // The sample lines are joined with newlines and maxLines is capped at lines, so exactly
        // that many lines are measured. For example, lines = 2 measures two rows of ten letters.
        measurer.measure(List(lines) { DefaultText }.joinToString("\n"), style, maxLines = lines).size
    }
}

/**
 * Lays out [value]'s text in the text style in effect; a new layout goes to [state] and [onTextLayout], and a
 * single-line field records its line height as [EditorState.minHeight].
 */
@Composable
internal fun TextMeasurePolicy(
    state: EditorState,
    onTextLayout: (TextLayoutResult) -> Unit,
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
    density: Density,
    maxLines: Int,
): MeasurePolicy {
    val measurer = rememberTextMeasurer()
    val style = LocalTextStyle.current
    // Only the width is capped, by the caller's maxWidth. Height is unbounded, and the layout
    // direction is read from the scope at each call.
    fun layoutText(scope: IntrinsicMeasureScope, maxWidth: Int): TextLayoutResult = measurer.measure(
        value.annotatedString, style, maxLines = maxLines,
        constraints = Constraints(maxWidth = maxWidth), layoutDirection = scope.layoutDirection, density = density,
    )
    return object : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val result = layoutText(this, constraints.maxWidth)
            // The previous layout is read without observation. Otherwise the write on the next
            // line would invalidate this measure pass and schedule it again. Only a layout that
            // differs from the stored one is stored and reported, so repeated equal passes notify
            // nobody.
            if (Snapshot.withoutReadObservation { state.textLayoutResult } != result) {
                state.textLayoutResult = result
                onTextLayout(result)
            }
            // A single-line field's minimum height is the bottom of its first line, rounded up to
            // a whole pixel and then converted. For example, 20.3 px becomes 21 px, which is 10.5
            // dp at density 2. Multi-line fields get 0 dp.
            state.minHeight = with(density) { if (maxLines == 1) ceil(result.getLineBottom(0)).toDp() else 0.dp }
            // The node takes exactly the text's size and places nothing. Baselines are rounded to
            // whole pixels for parent alignment, so 15.6 becomes 16.
            return layout(
                result.size.width, result.size.height,
                mapOf(FirstBaseline to result.firstBaseline.roundToInt(), LastBaseline to result.lastBaseline.roundToInt()),
            ) {}
        }

        /** The width of the longest line, measured without recording a layout. */
        override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) =
            layoutText(this, Constraints.Infinity).size.width
    }
}

/** Places every child at the top left corner and takes the size of the largest. */
@Composable
internal fun EditorLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // Every child is measured with the same incoming constraints, unchanged.
    Layout(content, modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // Width and height are maximised separately, so the box can be wider than its tallest
        // child. With no children it is 0 by 0.
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            // placeRelative mirrors x in right-to-left layouts, so there the children start at the
            // right edge.
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/** Bounds the height to between [minLines] and [maxLines] lines of [textStyle]. */
@Composable
internal fun Modifier.heightInLines(minLines: Int, maxLines: Int, textStyle: TextStyle): Modifier {
    // A minLines below 1, or a maxLines below minLines, throws IllegalArgumentException before
    // anything is measured.
    require(minLines > 0 && maxLines >= minLines) { "minLines $minLines and maxLines $maxLines must be >= 1 and minLines <= maxLines" }
    // Bounds of 1 and Int.MAX_VALUE limit nothing, so the receiver comes back unchanged and no
    // sample is measured.
    if (minLines == 1 && maxLines == Int.MAX_VALUE) return this
    val firstLine = defaultTextSize(textStyle, 1).height
    // Line height is the two-line height minus the one-line height, so any extra space around the
    // first line counts only once. For example, 24 px and 44 px give a line height of 20 px.
    val lineHeight = defaultTextSize(textStyle, 2).height - firstLine
    val density = LocalDensity.current
    // For example, height(3) = 24 + 20 × 2 = 64 px, which is 32 dp at density 2.
    fun height(lines: Int) = with(density) { (firstLine + lineHeight * (lines - 1)).toDp() }
    // Dp.Unspecified leaves that side unbounded, so a default bound adds no limit.
    return heightIn(
        min = if (minLines == 1) Dp.Unspecified else height(minLines),
        max = if (maxLines == Int.MAX_VALUE) Dp.Unspecified else height(maxLines),
    )
}

/** At least as large as one line of ten letters in [textStyle], within the incoming constraints. */
@Composable
internal fun Modifier.textMinSize(textStyle: TextStyle): Modifier {
    val minSize = defaultTextSize(textStyle, 1)
    // The sample size is clamped into the incoming range, so the child never gets a minimum above
    // its maximum. For example, a sample width of 300 with maxWidth 200 gives a minWidth of 200,
    // and an incoming minWidth of 350 wins over the sample.
    return layout { measurable, constraints ->
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight),
            )
        )
        // The wrapper takes the child's measured size and puts the child at its origin.
        layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}

/** [text] as [visualTransform] shows it. */
internal fun transformText(visualTransform: VisualTransformation, text: AnnotatedString): TransformedText =
    visualTransform.filter(text)
