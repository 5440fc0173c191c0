package actions

/** Save the file (editor menu). */
data object SaveEvent

/** Open a file (editor menu). */
data object OpenEvent

/** Share or copy the text (editor menu). */
data object ShareEvent

/** Leave the app (editor menu). */
data object ExitEvent

/** Close the file, starting a new one (editor menu). */
data object CloseEvent
