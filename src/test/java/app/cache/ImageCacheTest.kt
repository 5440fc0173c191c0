/*
 * Checks value equality and parcelling of the image cache's keys, values, requests and results,
 * and the memory cache that MemoryCacheFactory builds. Each type is compared built twice from
 * equal parts, once with one part changed, and for hashing where it matters.
 */
package app.cache

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.image.DrawableResult
import app.image.ImageRequest
import app.image.Parameters
import app.image.Tags
import coil.memory.MemoryCache
import coil.size.Size
import okhttp3.Headers.Companion.headersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCacheTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun keysValuesRequestsAndResultsCompareByContent() {
        val key = CacheKey("a", mapOf("w" to "1"))
        assertEquals(key, CacheKey("a", mapOf("w" to "1")))
        assertEquals(key.hashCode(), CacheKey("a", mapOf("w" to "1")).hashCode())
        assertNotEquals(key, CacheKey("a", mapOf("w" to "2")))
        // The parcel is rewound to position 0 before it is read, so the key comes back from its
        // written bytes.
        val parcel = Parcel.obtain().apply { writeParcelable(key, 0); setDataPosition(0) }
        assertEquals(key, parcel.readParcelable<CacheKey>(CacheKey::class.java.classLoader))

        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        assertEquals(CacheValue(bitmap, mapOf("n" to 1)), CacheValue(bitmap, mapOf("n" to 1)))
        assertNotEquals(CacheValue(bitmap, mapOf("n" to 1)), CacheValue(bitmap, mapOf("n" to 2)))

        val request = ImageRequest(context, Bitmap.Config.ARGB_8888, null, Size.ORIGINAL, 1, true, false, true, "k",
            headersOf("a", "b"), Tags(mapOf("t" to 1)), Parameters(mapOf("p" to 2)), 0, 1, 2)
        // Changing only the bitmap config breaks equality, and changing it back restores both
        // equality and the hash.
        val rgb = request.copyWithConfig(Bitmap.Config.RGB_565)
        assertNotEquals(request, rgb)
        assertEquals(request, rgb.copyWithConfig(Bitmap.Config.ARGB_8888))
        assertEquals(request.hashCode(), rgb.copyWithConfig(Bitmap.Config.ARGB_8888).hashCode())
        assertEquals(listOf("p" to 2), Parameters(mapOf("p" to 2)).toList())
        assertEquals(Tags.EMPTY, Tags(emptyMap()))

        val coilRequest = coil.request.ImageRequest.Builder(context).data("x").build()
        val drawable = ColorDrawable()
        val result = DrawableResult(drawable, coilRequest, 1, MemoryCache.Key("m"), null, false, true)
        assertEquals(result, DrawableResult(drawable, coilRequest, 1, MemoryCache.Key("m"), null, false, true))
        assertEquals(result.hashCode(), DrawableResult(drawable, coilRequest, 1, MemoryCache.Key("m"), null, false, true).hashCode())
        // Only the second-to-last flag differs, and that alone makes the results unequal.
        assertNotEquals(result, DrawableResult(drawable, coilRequest, 1, MemoryCache.Key("m"), null, true, true))
        assertSame(drawable, result.getDrawable())

        // MemoryCacheFactory.build: a fifth of the memory class, bitmaps trimmed out of memory stay in the pool.
        val activityManager = context.getSystemService(ActivityManager::class.java)!!
        val cache = MemoryCacheFactory(context).build()
        // For a memory class of 256 MB this is 0.2 × 268435456 = 53687091.2, truncated to 53687091
        // bytes.
        assertEquals((0.2 * activityManager.memoryClass * 1024 * 1024).toInt(), cache.maxSize)
        val memoryKey = MemoryCache.Key("image")
        cache.set(memoryKey, MemoryCache.Value(bitmap))
        // The cache's size counts the bitmap's allocation. A 2×2 ARGB_8888 bitmap holds 16 bytes
        // of pixels.
        assertEquals(bitmap.allocationByteCount, cache.size)
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertEquals(0, cache.size)
        // After a complete trim the size reads 0, yet the same bitmap instance is still returned
        // for the key.
        assertSame(bitmap, cache.get(memoryKey)?.bitmap)
    }
}
