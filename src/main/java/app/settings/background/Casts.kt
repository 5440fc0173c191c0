package app.settings.background

/**
 * This value as [T], unchecked: a Compose runtime lambda implements several FunctionN types, so
 * Kotlin's `as` to a composable function type would check the wrong arity.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.asType(): T = this as T
