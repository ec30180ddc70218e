/*
 * Builds one Coil disk cache in an image_cache folder under the app cache directory on the first
 * request and returns that same instance afterwards; synchronization keeps concurrent first calls
 * from building two.
 */
package app.imageloading

import android.content.Context
import coil.disk.DiskCache as Cache

/** Provides a shared [Cache] instance for image caching across the application */
object ImageCacheProvider {

    private var cache: Cache? = null

    @Synchronized
    fun getCache(context: Context): Cache {
        return cache
            ?: run {
                val newCache =
                    Cache.Builder()
                        .directory(AppFiles.cacheDirectory(context).resolve("image_cache"))
                        .build()
                cache = newCache
                newCache
            }
    }
}
