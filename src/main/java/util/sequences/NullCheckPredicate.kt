/*
 * Returns true only when the value is null.
 */
package util.sequences

object NullCheckPredicate : kotlin.jvm.functions.Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = value == null
}
