package R

import animation.LayoutAnimator

/**
 * Returns only after animateTo(0f) returns, so callers can sequence after it.
 */
suspend fun animationResetCoroutine(animator: LayoutAnimator) {
    animator.animateTo(0f)
}
