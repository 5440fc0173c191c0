/*
 * Draws a removable history row and watches the enclosing AnimatedVisibility transition, so the
 * caller learns when the row has left the screen.
 */
package components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.editor.ui.ComposeContentLambda

/**
 * A history row with its remove button: [onRemove] runs on the button, [onRemoved] once the row's
 * exit animation has ended.
 */
@Composable
fun AnimatedVisibilityScope.removableItem(label: String, onRemove: () -> Unit, onRemoved: () -> Unit) {
    ComposeContentLambda(label, 1, onRemove)(this)
    val state = transition.currentState
    LaunchedEffect(state, transition.targetState) {
        // Fires only when the current and target states are both PostExit, that is, once the exit
        // animation has finished.
        if (state == EnterExitState.PostExit && transition.targetState == EnterExitState.PostExit) onRemoved()
    }
}
