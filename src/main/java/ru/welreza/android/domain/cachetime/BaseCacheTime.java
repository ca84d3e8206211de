/*
 * Implements the expiry check once; subclasses supply only a lifetime in milliseconds.
 */
package ru.welreza.android.domain.cachetime;

public abstract class BaseCacheTime implements CacheTime {

    @Override
    public boolean isExpired(long cacheTime) {
        // Uses strictly greater: an entry exactly one lifetime old still counts as fresh.
        return (System.currentTimeMillis() - cacheTime) > getLifetimeMillis();
    }

    public abstract long getLifetimeMillis();
}
