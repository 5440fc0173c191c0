/*
 * StrongMemoryCache is the first level of ImageCache, and both implementations pass bitmaps down
 * to a BitmapPool. EmptyStrongMemoryCache forwards every bitmap at once and never answers a get.
 * RealStrongMemoryCache keeps bitmaps in an LruCache measured in bytes. Every bitmap that leaves
 * the LruCache goes to the pool, so it can still be found there while something else holds it.
 */
package app.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import android.util.LruCache
import coil.memory.MemoryCache

/** The first level of [ImageCache]: bitmaps held by strong references, up to [maxSize] bytes. */
interface StrongMemoryCache {
    val size: Int
    val maxSize: Int

    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}

/** Holds nothing itself: every bitmap goes straight to [pool]. */
class EmptyStrongMemoryCache(private val pool: BitmapPool) : StrongMemoryCache {
    override val size get() = 0
    override val maxSize get() = 0

    /**
     * Always a miss, so ImageCache.get always falls through to the pool.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? = null

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        pool.set(key, bitmap, extras, bitmap.allocationByteCount)
    }

    override fun trimMemory(level: Int) {}
}

/** A least-recently-used cache of [maxSize] bytes; evicted or too large bitmaps go to [pool]. */
class RealStrongMemoryCache(maxSize: Int, private val pool: BitmapPool) : StrongMemoryCache {
    private class Entry(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)

    private val cache = object : LruCache<MemoryCache.Key, Entry>(maxSize) {
        /**
         * Sizes are the bitmaps' allocation byte counts, so maxSize and size are in bytes, not
         * entries.
         */
        override fun sizeOf(key: MemoryCache.Key, value: Entry) = value.size

        /**
         * LruCache calls this for evictions, explicit removes, evictAll and replacement by put of
         * an existing key, so every bitmap that leaves, the replaced one included, goes to the
         * pool.
         */
        override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: Entry, newValue: Entry?) =
            pool.set(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }

    override val size get() = cache.size()
    override val maxSize get() = cache.maxSize()

    override fun get(key: MemoryCache.Key) = cache.get(key)?.let { MemoryCache.Value(it.bitmap, it.extras) }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.allocationByteCount
        // With maxSize 4 MB, a 3 MB bitmap is cached here, while a 5 MB one would be evicted at
        // once, so it goes straight to the pool instead.
        if (size <= maxSize) {
            cache.put(key, Entry(bitmap, extras, size))
        } else {
            // Removing first keeps an older, smaller entry under the same key from being served
            // here. Its removal hands that old bitmap to the pool, and the next line then
            // overwrites it there.
            cache.remove(key)
            pool.set(key, bitmap, extras, size)
        }
    }

    /** Empties the cache in the background, halves it when memory runs low while visible. */
    override fun trimMemory(level: Int) {
        // At the background level and above, the cache is emptied and every bitmap moves to the
        // pool.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            cache.evictAll()
        } else if (level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Levels from running low up to, but not including, UI hidden halve the byte total.
            // For example 8 MB trims to 4 MB by evicting the least recently used entries. Other
            // levels change nothing.
            cache.trimToSize(size / 2)
        }
    }
}
