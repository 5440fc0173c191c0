package app.cache

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A memory cache key made of a string [key] and its [extras].
 * @param key The key string.
 * @param extras Extra string values that are part of the key.
 */
@Parcelize
class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {

    /**
     * Equality and hashCode both use key and extras, so keys with equal strings and equal extras
     * maps match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false

        return key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}
