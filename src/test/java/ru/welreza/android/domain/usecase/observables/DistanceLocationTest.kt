/*
 * Tests DistanceLocation with an anonymous LocationCache that yields either the one cached
 * location or nothing, and an anonymous LocationProvider that records it was asked and returns a
 * chosen Observable. The three cases are a cache hit where a fresh fix replaces the cached value,
 * a provider error that falls back to the cached value, and an empty cache that gives the 0.0, 0.0
 * location without calling the provider.
 */
package ru.welreza.android.domain.usecase.observables

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.model.location.LocationModel
import ru.welreza.android.domain.provider.LocationProvider
import ru.welreza.android.domain.provider.cache.LocationCache

class DistanceLocationTest {

    /**
     * Set inside observeLocation, so a test can check whether DistanceLocation went to the
     * provider at all.
     */
    private var providerAsked = false

    /**
     * fresh defaults to one value at 59.9, 30.3, which differs from the cached 55.7, 37.6, so the
     * result shows which source won.
     */
    private fun distanceLocation(
        cached: LocationModel?,
        fresh: Observable<LocationModel> = Observable.just(LocationModel(59.9, 30.3))
    ) = DistanceLocation(
        object : LocationCache {
            override fun getLocations(fullList: Boolean): Observable<LocationModel> =
                if (cached == null) Observable.empty() else Observable.just(cached)
        },
        object : LocationProvider {
            override fun observeLocation(checkMock: Boolean): Observable<LocationModel> {
                providerAsked = true
                return fresh
            }
        }
    )

    @Test
    fun knownCachedLocationIsRefreshedFromTheProvider() {
        val location = distanceLocation(LocationModel(55.7, 37.6)).getLocation().blockingFirst()

        assertEquals(LocationModel(59.9, 30.3), location)
        assertEquals(true, providerAsked)
    }

    @Test
    fun providerErrorGivesTheCachedLocation() {
        val cached = LocationModel(55.7, 37.6)
        // The provider fails; the expected result is the cached 55.7, 37.6, so the error must not
        // reach blockingFirst, which would rethrow it.
        val location = distanceLocation(cached, Observable.error(IllegalStateException("no fix")))
            .getLocation().blockingFirst()

        assertEquals(cached, location)
    }

    @Test
    fun emptyCacheGivesTheEmptyLocationWithoutAskingTheProvider() {
        val distanceLocation = distanceLocation(null)

        // With nothing cached, both getLocation and getCachedLocation are expected to emit
        // LocationModel(0.0, 0.0), and observeEmptyLocation is expected to emit true.
        assertEquals(LocationModel(0.0, 0.0), distanceLocation.getLocation().blockingFirst())
        assertEquals(LocationModel(0.0, 0.0), distanceLocation.getCachedLocation().blockingFirst())
        assertEquals(true, distanceLocation.observeEmptyLocation().blockingFirst())
        assertEquals(false, providerAsked)
    }
}
