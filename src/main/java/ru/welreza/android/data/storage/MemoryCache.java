package ru.welreza.android.data.storage;

import io.reactivex.Observable;

/**
 * An in-memory cache of one T; each call acts when its Observable is subscribed.
 */
public interface MemoryCache<T> {

    Observable clearCache();

    Observable invalidateCache();

    Observable loadCache();

    Observable peekCache();

    Observable storeCache(T value);
}
