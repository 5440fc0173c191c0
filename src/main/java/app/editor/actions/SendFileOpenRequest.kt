/*
 * Passes the possibly null uri straight to addToHistory.
 */
package app.editor.actions

import android.net.Uri
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel

internal suspend fun EditorViewModel.sendFileOpenRequest(uri: Uri?) {
    addToHistory(uri)
}
