/*
 * Exposes a function value that wraps a given View in a new ViewWrapper on each call.
 */
package app.textinput

import android.view.View

val ViewWrapperFactory = { view: View -> ViewWrapper(view) }
