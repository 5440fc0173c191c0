@file:JvmName("NumberPickerBridge")

package components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.chargemap.compose.numberpicker.NumberPicker as LibraryNumberPicker

/** The number picker of com.chargemap.compose under a name Java can call: [dividersColor] is a packed Color value. */
@Composable
fun NumberPicker(
    modifier: Modifier = Modifier,
    label: (Int) -> String = { it.toString() },
    value: Int,
    onValueChange: (Int) -> Unit,
    dividersColor: Long = MaterialTheme.colorScheme.primary.value.toLong(),
    range: Iterable<Int>,
    textStyle: TextStyle = LocalTextStyle.current,
) = LibraryNumberPicker(modifier, label, value, onValueChange, Color(dividersColor.toULong()), range, textStyle)
