/*
 * Reactive source of LocationModel items, with a fullList flag chosen by the caller.
 */
package ru.welreza.android.domain.provider.cache;

import io.reactivex.Observable;

import ru.welreza.android.domain.model.location.LocationModel;

public interface LocationCache {

    Observable<LocationModel> getLocations(boolean fullList);
}
