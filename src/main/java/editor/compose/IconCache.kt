package editor.compose

import androidx.compose.ui.graphics.vector.ImageVector

/** The icons built once and kept for the process. */
object IconCache {
    /** Rounded.ContentCopy. */
    @JvmField
    var contentCopy: ImageVector? = null

    /** Rounded.Share. */
    @JvmField
    var share: ImageVector? = null
}
