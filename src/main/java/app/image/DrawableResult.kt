/*
 * Holds a decoded drawable together with the request that produced it, a data source code,
 * optional memory and disk cache keys and two flags. getDrawable and getRequest expose the two
 * private fields. Equality compares all seven fields, and hashCode folds the same seven in the
 * same order, so equal results hash equally.
 */
package app.image

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache
import coil.request.ImageRequest

class DrawableResult(
    private val drawable: Drawable,
    private val imageSource: ImageRequest,
    val dataSource: Int,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult() {
    override fun getDrawable(): Drawable = drawable

    override fun getRequest(): ImageRequest = imageSource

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
        var result = drawable.hashCode()
        result = 31 * result + imageSource.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A null key contributes 0, matching equals, where two null keys count as equal.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
