/*
 * ImageCache looks a key up first in the strong cache and then in the pool, but stores only into
 * the strong cache, which decides on its own when a bitmap moves down to the pool.
 */
package app.cache

import coil.memory.MemoryCache

/** A two-level memory cache of decoded images: [memory] first, then [pool]. */
class ImageCache(private val memory: StrongMemoryCache, private val pool: BitmapPool) {
    val size get() = memory.size
    val maxSize get() = memory.maxSize

    /**
     * A strong hit never consults the pool, so the same key in both returns the strong entry.
     */
    fun get(key: MemoryCache.Key): MemoryCache.Value? = memory.get(key) ?: pool.get(key)

    fun set(key: MemoryCache.Key, value: MemoryCache.Value) = memory.set(key, value.bitmap, value.extras)

    fun trimMemory(level: Int) {
        // The strong cache trims first, so bitmaps it evicts enter the pool before the pool sweeps
        // out its cleared entries.
        memory.trimMemory(level)
        pool.trimMemory(level)
    }
}
