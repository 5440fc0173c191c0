/*
 * Pairs a time-format tag with the string resource explaining it.
 */
package app.settings

data class DocItem(
    val tag: String,
    val explanationRes: Int,
)
