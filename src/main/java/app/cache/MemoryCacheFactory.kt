package app.cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.getSystemService
import app.overlay.OverlayHelper

/**
 * A factory for creating instances of [ImageCache].
 * @param context The context used to query the device's memory class.
 */
class MemoryCacheFactory(private val context: Context) {
    private val useMemoryCache: Boolean = true
    private val useBitmapPool: Boolean = true
    /**
     * Low-RAM devices get 15% of the memory class instead of 20%. Any failure reading
     * ActivityManager falls back to 20%.
     */
    private val memoryPercent: Double = try {
        val activityManager = context.getSystemService<ActivityManager>()!!
        if (activityManager.isLowRamDevice) {
            0.15
        } else {
            0.20
        }
    } catch (_: Exception) {
        0.20
    }


    /**
     * Create a new [ImageCache] instance.
     */
    fun build(): ImageCache {
        val pool: BitmapPool = if (useBitmapPool) {
            DisabledBitmapPool(0)
        } else {
            OverlayHelper(10)
        }
        val memory = if (useMemoryCache) {
            val maxSize = if (memoryPercent > 0) {
                // Calculate the max size from the device's memory class (256 MB if it can't be read).
                val maxMemory = try {
                    val activityManager = context.getSystemService<ActivityManager>()!!
                    val memoryClass = if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                    // Memory class is in megabytes. For example, 256 MB at 20% gives 53,687,091
                    // bytes after truncation.
                    memoryClass * 1024L * 1024L
                } catch (_: Exception) {
                    256L * 1024L * 1024L
                }
                (memoryPercent * maxMemory.toDouble()).toInt()
            } else {
                0
            }
            // A size of zero skips RealStrongMemoryCache; the same pool is passed either way.
            if (maxSize > 0) {
                RealStrongMemoryCache(maxSize, pool)
            } else {
                EmptyStrongMemoryCache(pool)
            }
        } else {
            EmptyStrongMemoryCache(pool)
        }
        // The same pool instance goes to both the memory cache and ImageCache.
        return ImageCache(memory, pool)
    }
}
