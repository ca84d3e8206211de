package ru.welreza.android.domain.provider.cache;

import io.reactivex.Observable;

/**
 * The flag picks between the full list and a reduced one.
 */
public interface LocationCache {

    Observable getLocations(boolean fullList);
}
