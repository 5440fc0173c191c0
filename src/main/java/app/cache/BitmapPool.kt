/*
 * BitmapPool is the fallback level of the image cache. DisabledBitmapPool remembers each bitmap
 * handed to set through a weak reference, so an entry survives only while the bitmap is still
 * strongly held somewhere else. get turns a surviving bitmap back into a MemoryCache.Value and
 * drops any entry whose bitmap has been collected, while trimMemory sweeps away all cleared
 * entries at once. All three methods synchronize on the pool, so the map is never read and changed
 * at the same time.
 */
package app.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/** The second level of [ImageCache]: bitmaps evicted from the strong cache, kept while something else holds them. */
interface BitmapPool {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)

    fun trimMemory(level: Int)
}

/** A [BitmapPool] holding its bitmaps through weak references; [kind] is the selector its caller passes (0). */
class DisabledBitmapPool(val kind: Int) : BitmapPool {
    private class Entry(val bitmap: WeakReference<Bitmap>, val extras: Map<String, Any>, val size: Int)

    /**
     * The map has no limit on its number of entries; entries leave it only through get and
     * trimMemory, once their bitmaps are gone.
     */
    private val entries = LinkedHashMap<MemoryCache.Key, Entry>()

    @Synchronized
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        val entry = entries[key] ?: return null
        /**
         * A collected bitmap removes its entry on the spot and counts as a miss for the caller.
         */
        val bitmap = entry.bitmap.get() ?: return null.also { entries.remove(key) }
        return MemoryCache.Value(bitmap, entry.extras)
    }

    @Synchronized
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        // Setting a key again overwrites the earlier entry.
        entries[key] = Entry(WeakReference(bitmap), extras, size)
    }

    /** Drops the entries whose bitmaps are gone once memory runs low (not when the UI is merely hidden). */
    @Synchronized
    override fun trimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Removing through the values view also removes the keys from the map.
            entries.values.removeAll { it.bitmap.get() == null }
        }
    }
}
