package app.history

import android.net.Uri

/**
 * Applies a change to the history list: action 0 moves [uri] to the end and keeps
 * at most 10 entries, any other action removes [uri].
 */
class HistoryUpdater(
    val uri: Uri,
    val action: Int,
) : (MutableList<Uri>) -> Unit {

    override fun invoke(history: MutableList<Uri>) {
        when (action) {
            0 -> {
                // Removing first means a repeated uri moves to the end instead of appearing twice.
                history.remove(this.uri)
                history.add(this.uri)
                // Drops only one oldest entry per call.
                if (history.size > 10) {
                    history.removeFirst()
                }
            }

            else -> history.remove(this.uri)
        }
    }
}
