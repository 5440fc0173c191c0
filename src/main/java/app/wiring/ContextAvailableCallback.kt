/*
 * Runs MainActivity's field injection once the activity has a context; inject() itself ignores
 * repeat calls.
 */
package app.wiring

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.beldator.txteditor.MainActivity

/** Injects the activity's fields once it has a context. */
class ContextAvailableCallback(private val activity: MainActivity, private val mode: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
