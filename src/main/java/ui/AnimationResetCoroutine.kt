/*
 * Suspends while the given Animatable animates back to 0f with animateTo's default spec.
 */
package ui

import androidx.compose.animation.core.Animatable

suspend fun animationResetCoroutine(animator: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>) {
    animator.animateTo(0f)
}
