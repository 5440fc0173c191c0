package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable [body] on [composer] as its compiled call would, for callers that pass the composer themselves. */
@Suppress("UNCHECKED_CAST")
fun runOn(composer: Composer, changed: Int = 0, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, changed)

/**
 * Cast without Kotlin's arity check: a composable lambda of Compose's runtime also implements the
 * shorter FunctionN types, so `as` to a longer one would fail.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T
