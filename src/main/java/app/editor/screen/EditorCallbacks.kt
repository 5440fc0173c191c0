/*
 * Fans one picked Int out to two callbacks as a single function value.
 */
package app.editor.screen

/** A picked value goes to [first], then to [second]; [kind] is the selector its caller passes (1). */
class EditorCallbacks(
    private val first: (Int) -> Unit,
    val kind: Int,
    private val second: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Second runs only after first returns; a throw in first skips it.
        first(value)
        second(value)
    }
}
