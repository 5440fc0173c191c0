package app.cache

import android.graphics.Bitmap

/**
 * A data object representing a combination of a decoded image in a [Bitmap] and its [extras].
 * @param bitmap The decoded image.
 * @param extras A map of extra data stored with the bitmap.
 */
class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>
) {

    /**
     * Two values are equal only when both bitmap and extras are equal; hashCode combines the same
     * two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheValue) return false

        return bitmap == other.bitmap && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
