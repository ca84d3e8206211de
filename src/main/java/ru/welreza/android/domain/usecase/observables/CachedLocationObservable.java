/*
 * Exposes the first cached location as a one-item Observable, falling back to a shared sentinel
 * when the cache yields none.
 */
package ru.welreza.android.domain.usecase.observables;

import io.reactivex.Observable;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.provider.cache.LocationCache;

public class CachedLocationObservable {

    /**
     * Sentinel with both coordinates set to Double.MAX_VALUE; other classes compare against this
     * exact instance.
     */
    public static final LocationModel unknownLocation = new LocationModel(Double.MAX_VALUE, Double.MAX_VALUE);
    private final LocationCache locationCache;

    public CachedLocationObservable(LocationCache locationCache) {
        this.locationCache = locationCache;
    }

    public Observable observe() {
        return locationCache.getLocations(true)
                .first(unknownLocation)
                .toObservable();
    }

}
