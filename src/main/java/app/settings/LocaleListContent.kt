/*
 * Renders each language as a full-width selectable text row, marking rows whose locale equals
 * currentLocale with the primary colour and medium weight.
 */
package app.settings

import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.screen.DispatchTask
import app.settings.image.Setting
import java.util.Locale

@Composable
fun LocaleListContent(
    locales: List<Setting.LanguageSetting>,
    currentLocale: Locale,
    onLocaleSelected: () -> Unit
) {
    for (item in locales) {
        // Every item whose locale equals currentLocale is shown as selected; if none match, no row
        // is highlighted.
        val selected = item.locale == currentLocale
        Text(
            text = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .selectable(selected, onClick = DispatchTask(item, 3, onLocaleSelected))
                .padding(16.dp),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
        )
    }
}
