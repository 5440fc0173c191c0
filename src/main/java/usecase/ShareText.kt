/*
 * Wraps a text in a send intent and opens the system chooser for it.
 */
package usecase

import android.content.Context
import android.content.Intent

/** Offers a text to other apps through the system share sheet. */
class ShareText(private val context: Context) {
    operator fun invoke(text: String) {
        // A single text/plain item with the text as EXTRA_TEXT.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser has no title. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity
        // start it.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
