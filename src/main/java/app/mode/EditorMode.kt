/*
 * Two editor modes, each carrying a drawable and a string resource for showing it in the UI.
 */
package app.mode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.beldator.txteditor.R

/** How the editor treats the text: editable, or read only. */
enum class EditorMode(@DrawableRes val icon: Int, @StringRes val title: Int) {
    EDIT(R.drawable.ic_mode_edit, R.string.mode_edit),
    READ(R.drawable.ic_mode_read, R.string.mode_read),
}
