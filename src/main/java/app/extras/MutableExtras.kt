package app.extras

/**
 * An [Extras] that starts with a copy of the values of [initialExtras].
 */
class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras() {

    /**
     * Entries are copied once, at construction, from initialExtras.
     */
    init {
        map.putAll(initialExtras.map)
    }

    /**
     * Returns the extra data for [key] or null.
     */
    override fun get(key: ExtrasKey): Any? {
        return map[key]
    }
}
