/*
 * Builds a media3 SimpleCache in an elsator_cache folder under the app cache directory, with no
 * eviction and its index kept in the provider's database.
 */
package ru.elsator

import android.content.Context
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

internal class CacheFactory(private val databaseProvider: CacheProviderImpl) : () -> SimpleCache {

    override fun invoke(): SimpleCache {
        val context = ServiceLocator.getSdk().get(Context::class)
        return SimpleCache(
            File(context.cacheDir, "elsator_cache"),
            NoOpCacheEvictor(),
            databaseProvider.getDatabaseProvider(),
        )
    }
}
