/*
 * Queues one-shot messages in a buffered channel and exposes them as a flow; each message reaches
 * a single collector, and show suspends when the buffer is full.
 */
package cache

import androidx.annotation.StringRes
import app.events.ShowMessageEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** One-shot messages from the editor's view model to its screen; each is shown once. */
class HistoryCache {
    val events = Channel<ShowMessageEvent>(Channel.BUFFERED)
    val messages = events.receiveAsFlow()

    suspend fun show(@StringRes message: Int) = events.send(ShowMessageEvent(message))
}
