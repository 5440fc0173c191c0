/*
 * Wraps a map of named tags; EMPTY holds one shared empty instance.
 */
package app.image

data class Tags(val tags: Map<String, Any?>) {
    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
