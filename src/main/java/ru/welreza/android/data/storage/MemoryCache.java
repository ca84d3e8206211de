package ru.welreza.android.data.storage;

/**
 * Declares no methods; T only tags the cached type.
 */
public interface MemoryCache<T> {
}
