package app.image

import android.graphics.drawable.Drawable
import app.cache.b_2
import app.image.h_2
import app.image.i_2

/**
 * Drawable result with its source and cache keys. Two results are equal only when all seven fields
 * match.
 */
class DrawableResult(
    private val drawable: Drawable,
    private val imageSource: h_2,
    val dataSource: Int,
    val memoryCacheKey: b_2?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : i_2() {
    override fun a(): Drawable = drawable

    override fun b(): h_2 = imageSource

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
            drawable == other.drawable &&
            imageSource == other.imageSource &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        // Folds the same seven fields that equals compares, with null cache keys adding 0. Equal
        // results therefore always hash alike.
        var result = drawable.hashCode()
        result = 31 * result + imageSource.hashCode()
        result = 31 * result + u.i_2.e(dataSource)
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
