package app.settings.background

import android.content.Context
import android.widget.Toast
import kotlin.coroutines.Continuation

/** Shows each message (a string resource) as a short toast; [completion] is the coroutine form's slot (null). */
@Suppress("UNUSED_PARAMETER")
fun EventCollector(context: Context, completion: Continuation<Unit>?): suspend (Int) -> Unit = { message ->
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
