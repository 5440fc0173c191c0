/*
 * A base for keyed extra-value holders: subclasses decide how get looks a key up, while map is the
 * mutable store they share.
 */
package app.extras

/** Extra values keyed by [ExtrasKey] (lifecycle's CreationExtras keeps its map internal); [map] holds them. */
abstract class Extras {
    val map: MutableMap<ExtrasKey, Any?> = mutableMapOf()

    abstract fun get(key: ExtrasKey): Any?
}

/** A key of an [Extras] entry. */
interface ExtrasKey
