/*
 * Buffers predictive-back events for a consumer.
 */
package progress

import androidx.activity.BackEventCompat
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** The back-gesture events of one predictive back, sent into [flow] as they arrive. */
class ProgressSource {
    /**
     * When the buffer is full, senders suspend instead of dropping events.
     */
    val flow = Channel<BackEventCompat>(Channel.BUFFERED, BufferOverflow.SUSPEND)
}
