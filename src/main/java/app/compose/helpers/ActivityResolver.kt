package app.compose.helpers

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.activity.OnBackPressedDispatcherOwner as HostOwner

/**
 * Resolves a [HostOwner] from the Compose view/context hierarchy.
 */
object ActivityResolver {
    /**
     * A composition local that can be provided to supply the owner explicitly.
     */
    val ActivityLocal = compositionLocalOf<HostOwner?> { null }

    /**
     * Resolve the current [HostOwner].
     *
     * Resolution order:
     * 1) [ActivityLocal] (owner provided explicitly)
     * 2) Traverse the view parent hierarchy from [LocalView]
     * 3) Traverse the context wrapper chain from [LocalContext]
     */
    @Composable
    fun resolveActivity(): HostOwner? {
        val providedOwner = ActivityLocal.current
        // An explicitly provided owner takes priority over both hierarchy walks.
        if (providedOwner != null) {
            return providedOwner
        }

        // The walk starts at the view itself, so the current view counts if it is an owner. It
        // stops at the first parent that is not a View.
        val viewOwner =
            generateSequence(LocalView.current) { view ->
                    when (val parent = view.parent) {
                        is View -> parent
                        else -> null
                    }
                }
                .mapNotNull { view -> view as? HostOwner }
                .firstOrNull()

        if (viewOwner != null) {
            return viewOwner
        }

        // Reached only when no view in the parent chain is an owner.
        var current: Context? = LocalContext.current
        // Unwraps base contexts until one is an owner or is no longer a ContextWrapper.
        while (current is ContextWrapper && current !is HostOwner) {
            current = current.baseContext
        }

        // Only a context wrapper in the chain counts as the owner
        return if (current is ContextWrapper) current as HostOwner else null
    }
}
