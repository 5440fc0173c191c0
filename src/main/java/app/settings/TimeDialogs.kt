/*
 * Shows the time-format dialog and the tag reference inside it. showTimeDialog owns the edited
 * text as remembered state and passes it to TimeFormatContent, which renders showDocItems. That
 * list draws one showTimeSegment row per entry of docItems. The JvmName annotation makes Java
 * callers see these top-level members on a class named TimeDialogs.
 */
@file:JvmName("TimeDialogs")

package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.scrollContainer
import com.beldator.txteditor.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
 fun showTimeDialog(
    initialValue: String,
    onApply: (value: String) -> Unit,
    onDismiss: () -> Unit
) {

    // Keyed on initialValue: edits survive recomposition, but a new initial value replaces the
    // state and drops any text not yet applied.
    val state = remember(initialValue) { mutableStateOf(initialValue) }
    BasicAlertDialog(onDismissRequest = onDismiss) {
        // Index 1 makes TimeFormatContent wrap its body in the rounded Surface.
        TimeFormatContent(state, onDismiss, onApply, 1)
    }
}

@JvmField
val docItems: List<DocItem> = listOf(
    DocItem(
        tag = "@hours",
        explanationRes = R.string.hours_between_00_23
    ),
    DocItem(
        tag = "@minutes",
        explanationRes = R.string.minutes_between_00_59
    ),
    DocItem(
        tag = "@seconds",
        explanationRes = R.string.seconds_between_00_59
    ),
    DocItem(
        tag = "@millis",
        explanationRes = R.string.milliseconds_between_00_999
    ),
    DocItem(
        tag = "@year",
        explanationRes = R.string.year
    ),
    DocItem(
        tag = "@month",
        explanationRes = R.string.month_between_1_12
    ),
    DocItem(
        tag = "@day",
        explanationRes = R.string.day_of_month_between_1_31
    )
)

@Composable
 fun showTimeSegment(
    tag: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // Copies the ambient text style so that its other attributes stay inherited, while the size
    // and line height are set to 14 and 15 sp.
    val style = LocalTextStyle.current.copy(fontSize = 14.sp, lineHeight = 15.sp)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(text = tag, style = style, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
        Text(text = "-", style = style)
        Text(text = value, style = style)
    }
}

@Composable
 fun showDocItems(
    modifier: Modifier = Modifier,
) {
    // heightIn lets the list be shorter than 100 dp but never taller, and scrollContainer is
    // applied after that cap.
    Column(
        modifier = modifier.heightIn(0.dp, 100.dp).scrollContainer(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Destructuring works because DocItem is a data class, whose component functions return
        // tag and then explanationRes.
        docItems.forEach { (tag, explanationRes) ->
            showTimeSegment(tag, stringResource(explanationRes))
        }
    }
}
