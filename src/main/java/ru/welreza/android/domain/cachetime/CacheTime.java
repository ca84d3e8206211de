/*
 * Contract for deciding whether a cache entry stamped at cacheTime has expired.
 */
package ru.welreza.android.domain.cachetime;

public interface CacheTime {

    boolean isExpired(long cacheTime);

}
