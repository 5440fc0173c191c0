package app.image

/**
 * Iteration gives one pair per map entry, following the map's own order.
 */
data class Parameters(val entries: Map<String, Any?>) : Iterable<Pair<String, Any?>> {
    // Each entry becomes a pair of its key and its value.
    override fun iterator() = entries.map { (key: String, value: Any?) ->
        key to value
    }.iterator()

    companion object {
        // Shared instance with no entries.
        val EMPTY = Parameters(emptyMap())
    }
}
