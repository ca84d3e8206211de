/*
 * Supplies a media3 database provider and cache. Each is built once, on its first request, through
 * Kotlin lazy. The cache factory is handed this provider instance.
 */
package ru.elsator;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class CacheProviderImpl implements MediaCacheProvider {

    @NotNull
    private final Lazy databaseProviderLazy = LazyKt.lazy(DatabaseProviderFactory.INSTANCE);

    /**
     * Passing this from a field initialiser works here because the lazy runs the factory only on
     * the first getCache call, after construction ends.
     */
    @NotNull
    private final Lazy cacheLazy = LazyKt.lazy(new CacheFactory(this));

    @Override
    @NotNull
    public DatabaseProvider getDatabaseProvider() {
        return (DatabaseProvider) databaseProviderLazy.getValue();
    }

    @Override
    @NotNull
    public Cache getCache() { return (Cache) cacheLazy.getValue(); }
}
