package app.extras

/**
 * An [Extras] that holds no values.
 */
object EmptyExtras : Extras() {

    /**
     * Every key is absent, so lookups always return null.
     */
    override fun get(key: ExtrasKey): Any? {
        return null
    }
}
