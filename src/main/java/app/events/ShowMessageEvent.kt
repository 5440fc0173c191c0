package app.events

/** A message for the editor to show: a text, or a string resource id. */
data class ShowMessageEvent(val message: Any)
