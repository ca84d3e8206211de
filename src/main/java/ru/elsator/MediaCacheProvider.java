/*
 * Declares a module interface that exposes the media3 database provider and cache;
 * CacheProviderImpl builds both lazily.
 */
package ru.elsator;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;

import org.jetbrains.annotations.NotNull;

public interface MediaCacheProvider extends DiModule {

    @NotNull
    DatabaseProvider getDatabaseProvider();

    @NotNull
    Cache getCache();
}
