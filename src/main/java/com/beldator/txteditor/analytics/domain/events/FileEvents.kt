/*
 * Fixed analytics events for file actions: each is a singleton with a constant name and no
 * parameters, so a sender can only count occurrences, not tell them apart.
 */
package com.beldator.txteditor.analytics.domain.events

import com.beldator.txteditor.analytics.domain.AnalyticsEvent

/** A new, empty file was started. */
object NewFileEvent : AnalyticsEvent {
    override val eventName = "new_file"
    /**
     * An empty map, so sending adds no parameters; every event below follows the same pattern.
     */
    override val params = emptyMap<String, Any>()
}

/** The file was saved by the user. */
object SaveFileEvent : AnalyticsEvent {
    override val eventName = "save_file"
    override val params = emptyMap<String, Any>()
}

/** The file was saved by autosave. */
object AutoSaveFileEvent : AnalyticsEvent {
    override val eventName = "auto_save_file"
    override val params = emptyMap<String, Any>()
}

/** Text shared from another app was opened. */
object ReceivedSharedTextEvent : AnalyticsEvent {
    override val eventName = "received_shared_text"
    override val params = emptyMap<String, Any>()
}

/** A file was reopened from the history. */
object OpenFileFromHistoryEvent : AnalyticsEvent {
    override val eventName = "open_file_from_history"
    override val params = emptyMap<String, Any>()
}
