/*
 * Pairs a view with its input method manager, fetched from the view's context on first access,
 * without locking, and then kept.
 */
package app.textinput

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A [view] with the input method manager that serves it. */
class ViewWrapper(val view: View) {
    val inputMethodManager: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
