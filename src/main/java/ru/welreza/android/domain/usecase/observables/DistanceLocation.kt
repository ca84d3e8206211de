/*
 * Supplies the device location as Rx streams built on a location cache and a live provider. Every
 * method takes only the first cached value, using (0.0, 0.0) when the cache emits nothing.
 * getLocation replaces a non-empty cached value with a fresh provider fix, while
 * observeEmptyLocation only reports whether the cached value is (0.0, 0.0).
 */
package ru.welreza.android.domain.usecase.observables

import io.reactivex.Observable
import ru.welreza.android.domain.model.location.LocationModel
import ru.welreza.android.domain.provider.LocationProvider
import ru.welreza.android.domain.provider.cache.LocationCache
import java.util.concurrent.TimeUnit

class DistanceLocation(
    private val locationCache: LocationCache,
    private val locationProvider: LocationProvider
) {

    /**
     * Unlike the other methods, this passes true to the cache and never consults the provider; an
     * empty cache yields (0.0, 0.0).
     */
    fun getCachedLocation(): Observable<LocationModel> =
        locationCache.getLocations(true)
            .first(LocationModel(0.0, 0.0))
            .toObservable()

    /**
     * Deferred so the cache is read on each subscription rather than once when getLocation is
     * called.
     */
    fun getLocation(): Observable<LocationModel?> =
        Observable.defer { fetchLocation() }

    private fun fetchLocation(): Observable<LocationModel?> =
        locationCache.getLocations(false)
            .first(LocationModel(0.0, 0.0))
            .toObservable()
            .concatMap { location -> requestFreshLocation(location) }

    /**
     * A (0.0, 0.0) location is returned as is, without asking the provider. Otherwise a fresh fix
     * is requested. If none arrives within 30 seconds, or the provider fails, the cached location
     * is used.
     */
    private fun requestFreshLocation(location: LocationModel): Observable<LocationModel?> =
        when (location.isEmptyLocation) {
            true -> Observable.just(location)
            false -> locationProvider
                .observeLocation(true)
                .timeout(30, TimeUnit.SECONDS, Observable.just(location))
                .onErrorReturn { location }
        }

    private companion object {
        private val LocationModel.isEmptyLocation: Boolean
            get() = latitude == 0.0 && longitude == 0.0
    }

    fun observeEmptyLocation(): Observable<Boolean> =
        locationCache.getLocations(false)
            .first(LocationModel(0.0,0.0))
            .toObservable()
            .map { it.isEmptyLocation }
}
